/*
 * Models one page of a list response: query_type and the paging figures as strings, plus a list of
 * CooperationSeller entries read from the JSON key "CooperationSeller". Each seller carries
 * display text, a logo, several jump targets, and two optional mini-program slots, each with a
 * name, logo and path. Gson fills every field by reflection, and the accessors only get and set
 * them, with no checks or conversions.
 */
package com.torsanix.huandian.bean.changequery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All paging fields are strings as received, so compare page with pages only after parsing. As
 * strings, "2" sorts after "10", while as integers 2 is less than 10.
 */
public class BusinessSpatnerBean {
    private String query_type;
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;

    /**
     * The capitalised key "CooperationSeller" must match the JSON exactly. If the response omits
     * it, the list stays null rather than empty, so callers check for null before iterating.
     */
    @SerializedName("CooperationSeller")
    private List<CooperationSeller> cooperationSeller;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getSelfsize() {
        return selfsize;
    }

    public void setSelfsize(String selfsize) {
        this.selfsize = selfsize;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<CooperationSeller> getCooperationSeller() {
        return cooperationSeller;
    }

    public void setCooperationSeller(List<CooperationSeller> cooperationSeller) {
        this.cooperationSeller = cooperationSeller;
    }



    public class CooperationSeller {
        @SerializedName("companyname")
        private String companyName;
        @SerializedName("pointname")
        private String pointName;
        private String title;
        private String logo;
        @SerializedName("companyurl")
        private String companyUrl;
        /**
         * jumpWay is stored beside directJumpUrl, callAppJumpUrl and the two platform call-app
         * URLs. Nothing in this bean links jumpWay to any of them; each is kept independently.
         */
        @SerializedName("jumpway")
        private String jumpWay;
        @SerializedName("directjumpurl")
        private String directJumpUrl;
        @SerializedName("callappjumpurl")
        private String callAppJumpUrl;
        @SerializedName("is_hot")
        private String isHot;
        private String sellname;
        @SerializedName("order_no")
        private String orderNo;
        private String shop_cv;
        private String callappandroidjumpurl;
        private String callappiosjumpurl;
        /**
         * The field name starts with a capital letter, but the annotation fixes the JSON key to
         * lowercase "oneminiprogram". getOneminiprogram and setOneminiprogram reach it under the
         * usual bean names.
         */
        @SerializedName("oneminiprogram")
        private String Oneminiprogram;
        @SerializedName("twominiprogram")
        private String Twominiprogram;
        /**
         * The three oneminiprogram and three twominiprogram fields below have no annotation, so
         * under Gson's default naming their JSON keys are exactly these lowercase field names.
         */
        private String oneminiprogramname;
        private String oneminiprogramlogo;
        private String oneminiprogrampath;
        private String twominiprogramname;
        private String twominiprogramlogo;
        private String twominiprogrampath;

        public String getOneminiprogramname() {
            return oneminiprogramname;
        }

        public void setOneminiprogramname(String oneminiprogramname) {
            this.oneminiprogramname = oneminiprogramname;
        }

        public String getOneminiprogramlogo() {
            return oneminiprogramlogo;
        }

        public void setOneminiprogramlogo(String oneminiprogramlogo) {
            this.oneminiprogramlogo = oneminiprogramlogo;
        }

        public String getOneminiprogrampath() {
            return oneminiprogrampath;
        }

        public void setOneminiprogrampath(String oneminiprogrampath) {
            this.oneminiprogrampath = oneminiprogrampath;
        }

        public String getTwominiprogramname() {
            return twominiprogramname;
        }

        public void setTwominiprogramname(String twominiprogramname) {
            this.twominiprogramname = twominiprogramname;
        }

        public String getTwominiprogramlogo() {
            return twominiprogramlogo;
        }

        public void setTwominiprogramlogo(String twominiprogramlogo) {
            this.twominiprogramlogo = twominiprogramlogo;
        }

        public String getTwominiprogrampath() {
            return twominiprogrampath;
        }

        public void setTwominiprogrampath(String twominiprogrampath) {
            this.twominiprogrampath = twominiprogrampath;
        }

        public String getCallappiosjumpurl() {
            return callappiosjumpurl;
        }

        public void setCallappiosjumpurl(String callappiosjumpurl) {
            this.callappiosjumpurl = callappiosjumpurl;
        }

        public String getCallappandroidjumpurl() {
            return callappandroidjumpurl;
        }

        public void setCallappandroidjumpurl(String callappandroidjumpurl) {
            this.callappandroidjumpurl = callappandroidjumpurl;
        }


        public String getOneminiprogram() {
            return Oneminiprogram;
        }

        /**
         * The assignment works without "this." because the lowercase parameter does not shadow the
         * capitalised field.
         */
        public void setOneminiprogram(String oneminiprogram) {
            Oneminiprogram = oneminiprogram;
        }

        public String getTwominiprogram() {
            return Twominiprogram;
        }

        /**
         * As in setOneminiprogram, the lowercase parameter does not shadow Twominiprogram, so the
         * plain assignment reaches the field.
         */
        public void setTwominiprogram(String twominiprogram) {
            Twominiprogram = twominiprogram;
        }

        public String getShop_cv() {
            return shop_cv;
        }

        public void setShop_cv(String shop_cv) {
            this.shop_cv = shop_cv;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSellname() {
            return sellname;
        }

        public void setSellname(String sellname) {
            this.sellname = sellname;
        }

        public String getJumpWay() {
            return jumpWay;
        }

        public void setJumpWay(String jumpWay) {
            this.jumpWay = jumpWay;
        }

        public String getCallAppJumpUrl() {
            return callAppJumpUrl;
        }

        public void setCallAppJumpUrl(String callAppJumpUrl) {
            this.callAppJumpUrl = callAppJumpUrl;
        }

        public String getDirectJumpUrl() {
            return directJumpUrl;
        }

        public void setDirectJumpUrl(String directJumpUrl) {
            this.directJumpUrl = directJumpUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * isHot is the string as received, not a boolean, so callers compare its text. It is null
         * when the key is missing.
         */
        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }

        public void setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
