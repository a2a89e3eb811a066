/*
 * Models one page of a deal-list response: query_type and the paging figures as strings, plus a
 * list of DealList records read from the JSON key "DealList". Each record describes one order: its
 * direction, price and amounts, timestamps and status. It also holds several pairs of a *_cv field
 * and a matching child_id_* field, for point, swap, deal, end and order status. Gson fills every
 * field by reflection from the annotated keys, and the accessors only get and set, leaving each
 * value as the raw string.
 */
package com.torsanix.huandian.bean.changequery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The six top-level fields have the same names as in BusinessSpatnerBean and
 * ChangeQueryTodealBean. The classes share no supertype, though, so a change to a paging field has
 * to be made in each class separately.
 */
public class ChangeQueryOverBean {
    private String query_type;
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;

    /**
     * The key "DealList" is capitalised and must match the response exactly. A missing key leaves
     * dealList null, not an empty list.
     */
    @SerializedName("DealList")
    private List<DealList> dealList;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<DealList> getDealList() {
        return dealList;
    }

    public void setDealList(List<DealList> dealList) {
        this.dealList = dealList;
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
     * This is a non-static inner class, unlike the static ChangeQueryTodealBean.UnDealList, so
     * outside code must write outer.new DealList() to build one. Compared with UnDealList, it adds
     * deal_amount, end_time, child_id_type, child_id_end, deal_swap_amount and end_cv, and it
     * lacks child_id_buy_sell.
     */
    public class DealList {
        @SerializedName("serial_number")
        private String serialNumber;//编号
        @SerializedName("point_no")
        private String pointNo;//点数代号
        @SerializedName("buy_or_sell")
        private String buyOrSell;//买入或者卖出
        @SerializedName("end_name")
        private String endName;//方名称
        /**
         * Price and amounts are strings as received. Any arithmetic, such as comparing dealAmount
         * with buySellAmount, needs them parsed first, with null or non-numeric text handled
         * before parsing.
         */
        @SerializedName("buy_sell_price")
        private String buySellPrice;//平均成交价格
        @SerializedName("buy_sell_amount")
        private String buySellAmount;//买卖金额
        @SerializedName("deal_amount")
        private String dealAmount;//成交金额
        @SerializedName("order_status_cv")
        private String orderStatusCv;//订单状态
        /**
         * commitTime, finalTime and endTime are stored as raw strings with no format enforced
         * here, so callers must parse them in whatever format the response uses.
         */
        @SerializedName("commit_time")
        private String commitTime;//提交时间
        @SerializedName("final_time")
        private String finalTime;//最终成交时间
        /**
         * The child_id_* fields (order status here, and type, end, deal, swap and point below) sit
         * alongside *_cv fields. This bean keeps both fields of each pair and never relates or
         * checks one against the other.
         */
        @SerializedName("child_id_order_status")
        private String childIdOrderStatus;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("swap_amount")
        private String swapAmount;
        @SerializedName("child_id_type")
        private String childIdType;
        @SerializedName("point_cv")
        private String pointCv;
        @SerializedName("child_id_end")
        private String childIdEnd;
        /**
         * userSeq reads the same key, user_seq, as UserInfo.UserLoginInfo.userSeq.
         */
        @SerializedName("user_seq")
        private String userSeq;
        @SerializedName("buy_sell_cv")
        private String buySellCv;
        @SerializedName("child_id_deal")
        private String childIdDeal;
        @SerializedName("deal_cv")
        private String dealCv;
        @SerializedName("child_id_swap")
        private String childIdSwap;
        @SerializedName("child_id_point")
        private String childIdPoint;
        @SerializedName("swap_cv")
        private String swapCv;
        @SerializedName("point_name")
        private String pointName;
        /**
         * UnDealList also has originalBuySeq, read from the same original_buy_seq key.
         */
        @SerializedName("original_buy_seq")
        private String originalBuySeq;
        @SerializedName("swap_no")
        private String swapNo;
        /**
         * dealSwapAmount and swapAmount are separate keys, and neither is derived from the other
         * here.
         */
        @SerializedName("deal_swap_amount")
        private String dealSwapAmount;
        @SerializedName("swap_name")
        private String swapName;
        /**
         * endCv sits with childIdEnd and endName. Like every field, it is null if its key is
         * absent.
         */
        @SerializedName("end_cv")
        private String endCv;

        /**
         * The accessors come in a different order from the field declarations. This does not
         * affect parsing, because Gson matches fields by key, not by position.
         */
        public String getEndCv() {
            return endCv;
        }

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

        public String getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public String getOrderStatusCv() {
            return orderStatusCv;
        }

        public void setOrderStatusCv(String orderStatusCv) {
            this.orderStatusCv = orderStatusCv;
        }

        public String getDealSwapAmount() {
            return dealSwapAmount;
        }

        public void setDealSwapAmount(String dealSwapAmount) {
            this.dealSwapAmount = dealSwapAmount;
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
