/*
 * Models one page of a Gson-parsed response: a few paging values plus a list of CancleList
 * records, each holding about two dozen string fields read from snake_case JSON keys. Gson fills
 * the private fields by reflection, matching either the field name itself or its @SerializedName
 * value. It leaves any field whose key is absent at null. Every value stays a String, including
 * those named after times, prices and amounts, so parsing and formatting fall to the callers that
 * read them through the getters.
 */
package com.torsanix.huandian.bean.changequery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The paging fields carry no annotation, so Gson matches each one to a JSON key spelled exactly
 * like the field name; renaming one of them silently stops it from being filled.
 */
public class ChangeQueryUndoBean {

    /**
     * Stays null when the response omits query_type; nothing here checks it or gives it a default.
     */
    private String query_type;
    /**
     * total through pagesize are Strings: Gson reads a JSON number such as 20 as the text "20", so
     * any arithmetic or comparison between page and pages needs an explicit parse by the caller.
     */
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;
    /**
     * Read from the key "CancleList" with a capital C; a lowercase "cancleList" key in the JSON
     * would not match, and the list would stay null. The Java field name can change freely as long
     * as this annotation string is kept.
     */
    @SerializedName("CancleList")
    private List<CancleList> cancleList;

    /**
     * Returns the list reference Gson built, so changes a caller makes to it change this bean; it
     * is null rather than empty when the key was missing.
     */
    public List<CancleList> getCancleList() {
        return cancleList;
    }

    /**
     * Stores the given reference as is, with no null check, so a later getCancleList returns that
     * same list.
     */
    public void setCancleList(List<CancleList> cancleList) {
        this.cancleList = cancleList;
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

    /**
     * Non-static inner class, so code outside Gson must create it through an existing outer
     * instance, as in outer.new CancleList(); every field below is bound to its snake_case key by
     * an annotation.
     */
    public class CancleList {

        /**
         * The Java names are camelCase forms of the keys, so a key changes through the annotation,
         * not by renaming the field; Gson reads and writes the fields directly and does not go
         * through the setters below.
         */
        @SerializedName("original_buy_seq")
        private String originalBuySeq;
        @SerializedName("child_id_deal")
        private String childIdDeal;
        @SerializedName("child_id_point")
        private String childIdPoint;
        @SerializedName("point_cv")
        private String pointCv;
        @SerializedName("child_id_type")
        private String childIdType;
        @SerializedName("child_id_swap")
        private String childIdSwap;
        @SerializedName("swap_no")
        private String swapNo;
        @SerializedName("swap_cv")
        private String swapCv;
        /**
         * buy_sell_price, buy_sell_amount and swap_amount are kept as text too, so the digits stay
         * exactly as sent, and conversion to a number type is left to the reader.
         */
        @SerializedName("buy_sell_price")
        private String buySellPrice;
        @SerializedName("end_name")
        private String endName;
        @SerializedName("end_cv")
        private String endCv;
        @SerializedName("child_id_end")
        private String childIdEnd;
        @SerializedName("serial_number")
        private String serialNumber;
        @SerializedName("buy_sell_cv")
        private String buySellCv;
        @SerializedName("point_no")
        private String pointNo;
        @SerializedName("swap_amount")
        private String swapAmount;
        @SerializedName("buy_or_sell")
        private String buyOrSell;
        /**
         * commit_time, end_time and final_time arrive as Strings and stay unparsed, so any sorting
         * or date display must parse them outside this class.
         */
        @SerializedName("commit_time")
        private String commitTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("point_name")
        private String pointName;
        @SerializedName("child_id_order_status")
        private String childIdOrderStatus;
        @SerializedName("order_status_cv")
        private String orderStatusCv;
        @SerializedName("deal_cv")
        private String dealCv;
        @SerializedName("final_time")
        private String finalTime;
        @SerializedName("swap_name")
        private String swapName;
        @SerializedName("user_seq")
        private String userSeq;
        @SerializedName("buy_sell_amount")
        private String buySellAmount;

        /**
         * The accessors follow a different order from the fields; Gson matches by key, so the
         * order has no effect and they can be rearranged freely.
         */
        public String getEndCv() {
            return endCv;
        }

        /**
         * Setters replace the stored String with no validation, so an empty or null value is kept
         * exactly as given.
         */
        public void setEndCv(String endCv) {
            this.endCv = endCv;
        }

        public String getSwapName() {
            return swapName;
        }

        public void setSwapName(String swapName) {
            this.swapName = swapName;
        }

        public String getUserSeq() {
            return userSeq;
        }

        public void setUserSeq(String userSeq) {
            this.userSeq = userSeq;
        }

        public String getPointCv() {
            return pointCv;
        }

        public void setPointCv(String pointCv) {
            this.pointCv = pointCv;
        }

        public String getChildIdDeal() {
            return childIdDeal;
        }

        public void setChildIdDeal(String childIdDeal) {
            this.childIdDeal = childIdDeal;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getBuySellPrice() {
            return buySellPrice;
        }

        public void setBuySellPrice(String buySellPrice) {
            this.buySellPrice = buySellPrice;
        }

        public String getChildIdType() {
            return childIdType;
        }

        public void setChildIdType(String childIdType) {
            this.childIdType = childIdType;
        }

        public String getSwapCv() {
            return swapCv;
        }

        public void setSwapCv(String swapCv) {
            this.swapCv = swapCv;
        }

        public String getBuySellAmount() {
            return buySellAmount;
        }

        public void setBuySellAmount(String buySellAmount) {
            this.buySellAmount = buySellAmount;
        }

        public String getPointNo() {
            return pointNo;
        }

        public void setPointNo(String pointNo) {
            this.pointNo = pointNo;
        }

        public String getChildIdPoint() {
            return childIdPoint;
        }

        public void setChildIdPoint(String childIdPoint) {
            this.childIdPoint = childIdPoint;
        }

        public String getOriginalBuySeq() {
            return originalBuySeq;
        }

        public void setOriginalBuySeq(String originalBuySeq) {
            this.originalBuySeq = originalBuySeq;
        }

        public String getChildIdEnd() {
            return childIdEnd;
        }

        public void setChildIdEnd(String childIdEnd) {
            this.childIdEnd = childIdEnd;
        }

        public String getBuyOrSell() {
            return buyOrSell;
        }

        public void setBuyOrSell(String buyOrSell) {
            this.buyOrSell = buyOrSell;
        }

        public String getSwapNo() {
            return swapNo;
        }

        public void setSwapNo(String swapNo) {
            this.swapNo = swapNo;
        }

        public String getChildIdOrderStatus() {
            return childIdOrderStatus;
        }

        public void setChildIdOrderStatus(String childIdOrderStatus) {
            this.childIdOrderStatus = childIdOrderStatus;
        }

        public String getBuySellCv() {
            return buySellCv;
        }

        public void setBuySellCv(String buySellCv) {
            this.buySellCv = buySellCv;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getOrderStatusCv() {
            return orderStatusCv;
        }

        public void setOrderStatusCv(String orderStatusCv) {
            this.orderStatusCv = orderStatusCv;
        }

        public String getDealCv() {
            return dealCv;
        }

        public void setDealCv(String dealCv) {
            this.dealCv = dealCv;
        }

        public String getFinalTime() {
            return finalTime;
        }

        public void setFinalTime(String finalTime) {
            this.finalTime = finalTime;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getChildIdSwap() {
            return childIdSwap;
        }

        public void setChildIdSwap(String childIdSwap) {
            this.childIdSwap = childIdSwap;
        }

        public String getSwapAmount() {
            return swapAmount;
        }

        public void setSwapAmount(String swapAmount) {
            this.swapAmount = swapAmount;
        }
    }

}
