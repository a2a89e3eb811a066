/*
 * Maps one page of a points list response that also carries a Tip string. Each entry in PointsList
 * describes a points type with its totals, precision and earning channels. Annotated fields bind
 * to their keys, and under Gson's default naming the rest bind by field name, so the Java names of
 * unannotated fields are part of the format. Only the entry type is Serializable, which lets a
 * single entry be written out on its own without the outer page.
 */
package com.torsanix.huandian.bean.integral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ManagerIntegralBean {


    /**
     * This field is unannotated and its name starts with a capital letter, so under default naming
     * it is filled only from the key Tip. The setter assigns it without this because its
     * parameter, tip, differs in case.
     */
    private String Tip;
    /**
     * query_type : 1
     * total : 4
     * page : 1
     * pages : 1
     * selfsize : 8
     * pagesize : 10
     * PointsList : [{"type_name":"积分类型1 ","point_type":"分类ID","point_officialweb":"积分官网地址","point_cv":"积分现值(换算值)","child_id_plat":"所属平台ID","point_name":"积分名称","point_introduce":"积分简介","point_icon":"积分LOGO","child_id_point":"积分ID","order_no":"排序号"},{"type_name":"积分类型2 ","point_type":"分类ID","point_officialweb":"积分官网地址","point_cv":"积分现值(换算值)","child_id_plat":"所属平台ID","point_name":"积分名称","point_introduce":"积分简介","point_icon":"积分LOGO","child_id_point":"积分ID","order_no":"排序号"}]
     */

    private String query_type;
    /**
     * The paging counters are strings, like the sample values above. Nothing here checks that page
     * stays within pages.
     */
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;
    /**
     * Binds the capitalized PointsList key to the lowercase field. Without the annotation the list
     * would stay null.
     */
    @SerializedName("PointsList")
    private List<PointsList> pointsList;


    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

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

    public List<PointsList> getPointsList() {
        return pointsList;
    }

    public void setPointsList(List<PointsList> pointsList) {
        this.pointsList = pointsList;
    }


    /**
     * Implements Serializable so one entry can be written out by itself. Every field is a String
     * or an int, both serializable, so the default mechanism covers the whole entry.
     */
    public static class PointsList implements Serializable {
        /**
         * type_name : 积分类型1
         * point_type : 分类ID
         * point_officialweb : 积分官网地址
         * point_cv : 积分现值(换算值)
         * child_id_plat : 所属平台ID
         * point_name : 积分名称
         * point_introduce : 积分简介
         * point_icon : 积分LOGO
         * child_id_point : 积分ID
         * order_no : 排序号
         */

        @SerializedName("type_name")
        private String typeName;
        /**
         * The annotated fields down to order_no match the keys in the class comment's sample. The
         * fields after it are not shown there.
         */
        @SerializedName("point_type")
        private String pointType;
        @SerializedName("point_officialweb")
        private String pointOfficialweb;
        @SerializedName("child_id_plat")
        private String childIdPlat;
        @SerializedName("point_name")
        private String pointName;
        @SerializedName("point_introduce")
        private String pointIntroduce;
        @SerializedName("point_icon")
        private String pointIcon;
        @SerializedName("child_id_point")
        private String childIdPoint;
        @SerializedName("order_no")
        private String orderNo;
        /**
         * PointTotal and MaxTotal have no annotation and capitalized names, so they are filled
         * only from keys spelled exactly PointTotal and MaxTotal. Their setters use lowercase
         * parameters and assign without this.
         */
        private String PointTotal;
        private String MaxTotal;

        /**
         * point_no is a separate key from child_id_point, and both are kept as given.
         */
        @SerializedName("point_no")
        private String pointNo;
        /**
         * minUnit is text, while precision is the only int in the type. Precision stays 0 when its
         * key is missing, so callers cannot tell an absent precision from a real 0.
         */
        private String minUnit;
        private int precision;

        /**
         * The earning-channel keys are lowercase in JSON but bound to capitalized fields, so the
         * annotations decide the mapping. The getters keep the lowercase spelling after get, as in
         * getConsumegetpointsapp.
         */
        @SerializedName("consumegetpointssmallprogram")
        private String Consumegetpointssmallprogram;

        @SerializedName("consumegetpointsapp")
        private String Consumegetpointsapp;

        @SerializedName("consumegetpointsh5")
        private String Consumegetpointsh5;

        @SerializedName("consumegetpointsway")
        private String Consumegetpointsway;

        @SerializedName("twominiprogram")
        private String Twominiprogram;

        @SerializedName("oneminiprogram")
        private String Oneminiprogram;

        /**
         * These platform keys have no annotation, so the JSON keys must be exactly
         * consumegetpointsappios and consumegetpointsappandriod.
         */
        private String consumegetpointsappios;

        private String consumegetpointsappandriod;

        /**
         * The name, logo and path for each mini program are also unannotated, so each key equals
         * its field name. They are independent of the Oneminiprogram and Twominiprogram flags and
         * may be null while a flag is set.
         */
        private String oneminiprogramname;
        private String oneminiprogramlogo;
        private String oneminiprogrampath;

        private String twominiprogramname;
        private String twominiprogramlogo;
        private String twominiprogrampath;

        /**
         * Declared last but bound to point_cv as in the sample. getPointCv returns it as the raw
         * string.
         */
        @SerializedName("point_cv")
        private String PointCv;

        /**
         * Each accessor below reads or writes one field. None parses, trims or defaults, so an
         * absent key yields null, or 0 for precision.
         */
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

        public String getConsumegetpointsappios() {
            return consumegetpointsappios;
        }

        public void setConsumegetpointsappios(String consumegetpointsappios) {
            this.consumegetpointsappios = consumegetpointsappios;
        }

        public String getConsumegetpointsappandriod() {
            return consumegetpointsappandriod;
        }

        public void setConsumegetpointsappandriod(String consumegetpointsappandriod) {
            this.consumegetpointsappandriod = consumegetpointsappandriod;
        }


        public String getOneminiprogram() {
            return Oneminiprogram;
        }

        public void setOneminiprogram(String oneminiprogram) {
            Oneminiprogram = oneminiprogram;
        }


        public String getTwominiprogram() {
            return Twominiprogram;
        }

        public void setTwominiprogram(String twominiprogram) {
            Twominiprogram = twominiprogram;
        }

        public String getConsumegetpointsway() {
            return Consumegetpointsway;
        }

        public void setConsumegetpointsway(String consumegetpointsway) {
            Consumegetpointsway = consumegetpointsway;
        }

        public String getConsumegetpointsh5() {
            return Consumegetpointsh5;
        }

        public void setConsumegetpointsh5(String consumegetpointsh5) {
            Consumegetpointsh5 = consumegetpointsh5;
        }

        public String getConsumegetpointssmallprogram() {
            return Consumegetpointssmallprogram;
        }

        public void setConsumegetpointssmallprogram(String consumegetpointssmallprogram) {
            Consumegetpointssmallprogram = consumegetpointssmallprogram;
        }

        public String getConsumegetpointsapp() {
            return Consumegetpointsapp;
        }

        public void setConsumegetpointsapp(String consumegetpointsapp) {
            Consumegetpointsapp = consumegetpointsapp;
        }

        public int getPrecision() {
            return precision;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }

        public String getMinUnit() {
            return minUnit;
        }

        public void setMinUnit(String minUnit) {
            this.minUnit = minUnit;
        }

        public String getPointNo() {
            return pointNo;
        }

        public void setPointNo(String pointNo) {
            this.pointNo = pointNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }


        public String getPointCv() {
            return PointCv;
        }

        public void setPointCv(String pointCv) {
            PointCv = pointCv;
        }

        /**
         * PointTotal and MaxTotal are strings, so comparing them, for example checking that
         * PointTotal does not exceed MaxTotal, needs parsing first: as text, "9" compares greater
         * than "10".
         */
        public String getPointTotal() {
            return PointTotal;
        }

        public void setPointTotal(String pointTotal) {
            PointTotal = pointTotal;
        }

        public String getMaxTotal() {
            return MaxTotal;
        }

        public void setMaxTotal(String maxTotal) {
            MaxTotal = maxTotal;
        }

        public String getPointType() {
            return pointType;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPointIntroduce() {
            return pointIntroduce;
        }

        public void setPointIntroduce(String pointIntroduce) {
            this.pointIntroduce = pointIntroduce;
        }

        public String getPointOfficialweb() {
            return pointOfficialweb;
        }

        public void setPointOfficialweb(String pointOfficialweb) {
            this.pointOfficialweb = pointOfficialweb;
        }

        public String getChildIdPlat() {
            return childIdPlat;
        }

        public void setChildIdPlat(String childIdPlat) {
            this.childIdPlat = childIdPlat;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getPointIcon() {
            return pointIcon;
        }

        public void setPointIcon(String pointIcon) {
            this.pointIcon = pointIcon;
        }

        public String getChildIdPoint() {
            return childIdPoint;
        }

        /**
         * This last setter stores the id as given, with no check against childIdPlat.
         */
        public void setChildIdPoint(String childIdPoint) {
            this.childIdPoint = childIdPoint;
        }
    }
}
