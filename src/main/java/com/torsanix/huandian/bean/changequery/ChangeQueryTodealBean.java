/*
 * Models one page of an unsettled-order list: query_type and the paging figures as strings, plus
 * UnDealList records under the JSON key "unDealList". Each record holds an order's serial number,
 * point, direction, end and swap names, price, amount and times, together with several *_cv and
 * child_id_* pairs. Fields are scattered among the accessors, which has no effect because Gson
 * matches by key. The accessors only get and set.
 */
package com.torsanix.huandian.bean.changequery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The paging fields are strings and may be null if absent. To tell whether another page exists,
 * for example, compare Integer.parseInt(page) with Integer.parseInt(pages) after checking both for
 * null.
 */
public class ChangeQueryTodealBean {

    private String query_type;
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;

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
     * The key "unDealList" starts with a lowercase letter, unlike "DealList" and
     * "CooperationSeller" in the other beans, and it must match the response exactly. A missing
     * key leaves the list null.
     */
    @SerializedName("unDealList")
    private List<UnDealList> unDealList;

    public List<UnDealList> getUnDealList() {
        return unDealList;
    }

    public void setUnDealList(List<UnDealList> unDealList) {
        this.unDealList = unDealList;
    }

    /**
     * This is a static nested class, so it can be created without a ChangeQueryTodealBean
     * instance, unlike DealList. It carries child_id_buy_sell, which DealList lacks, and it omits
     * deal_amount, end_time, child_id_type, child_id_end, deal_swap_amount and end_cv.
     */
    public static class UnDealList {
        /*
        未成交查询
         */
        @SerializedName("serial_number")
        private String serialNumber;//流水号
        @SerializedName("point_no")
        private String pointNo; //点位代号
        @SerializedName("buy_or_sell")
        private String buyOrSell; //买卖方向
        @SerializedName("end_name")
        private String endName;//方名称
        @SerializedName("swap_name")
        private String swapName;
        @SerializedName("swap_no")
        private String swapNo;//方信息号

        public String getBuyOrSell() {
            return buyOrSell;
        }

        public void setBuyOrSell(String buyOrSell) {
            this.buyOrSell = buyOrSell;
        }

        public String getSwapName() {
            return swapName;
        }

        public void setSwapName(String swapName) {
            this.swapName = swapName;
        }

        public String getSwapNo() {
            return swapNo;
        }

        public void setSwapNo(String swapNo) {
            this.swapNo = swapNo;
        }

        /**
         * childIdOrderStatus is declared further down. An accessor can use a field declared
         * anywhere in the class body.
         */
        public String getChildIdOrderStatus() {
            return childIdOrderStatus;
        }

        public void setChildIdOrderStatus(String childIdOrderStatus) {
            this.childIdOrderStatus = childIdOrderStatus;
        }

        /**
         * childIdBuySell stands where DealList has child_id_type. The two record classes are
         * parsed separately, so a field added to one is not seen by the other.
         */
        @SerializedName("child_id_buy_sell")
        private String childIdBuySell;//买卖类型
        @SerializedName("child_id_order_status")
        private String childIdOrderStatus;//订单状态
        @SerializedName("buy_sell_cv")
        private String buySellCv;

        /**
         * userSeq and originalBuySeq read the same JSON keys as the matching fields in DealList.
         */
        @SerializedName("user_seq")
        private String userSeq;
        @SerializedName("original_buy_seq")
        private String originalBuySeq;

        public String getBuySellCv() {
            return buySellCv;
        }

        public void setBuySellCv(String buySellCv) {
            this.buySellCv = buySellCv;
        }

        public String getUserSeq() {
            return userSeq;
        }

        public void setUserSeq(String userSeq) {
            this.userSeq = userSeq;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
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

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getBuySellPrice() {
            return buySellPrice;
        }

        public void setBuySellPrice(String buySellPrice) {
            this.buySellPrice = buySellPrice;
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

        public String getSwapCv() {
            return swapCv;
        }

        public void setSwapCv(String swapCv) {
            this.swapCv = swapCv;
        }

        public String getPointNo() {
            return pointNo;
        }

        public void setPointNo(String pointNo) {
            this.pointNo = pointNo;
        }

        public String getBuySellAmount() {
            return buySellAmount;
        }

        public void setBuySellAmount(String buySellAmount) {
            this.buySellAmount = buySellAmount;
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

        public String getChildIdBuySell() {
            return childIdBuySell;
        }

        public void setChildIdBuySell(String childIdBuySell) {
            this.childIdBuySell = childIdBuySell;
        }

        public String getChildIdPoint() {
            return childIdPoint;
        }

        public void setChildIdPoint(String childIdPoint) {
            this.childIdPoint = childIdPoint;
        }

        public String getSwapAmount() {
            return swapAmount;
        }

        public void setSwapAmount(String swapAmount) {
            this.swapAmount = swapAmount;
        }

        public String getOriginalBuySeq() {
            return originalBuySeq;
        }

        public void setOriginalBuySeq(String originalBuySeq) {
            this.originalBuySeq = originalBuySeq;
        }

        /**
         * The remaining fields are declared after all the accessors. Gson finds fields by
         * reflection wherever they appear, so moving them is harmless.
         */
        @SerializedName("commit_time")
        private String commitTime; //提交时间

        @SerializedName("point_name")
        private String pointName; //商品名称
        /*买入单价*/
        @SerializedName("buy_sell_price")
        private String buySellPrice;

        @SerializedName("final_time")
        private String finalTime; //最终成交时间
        @SerializedName("child_id_swap")
        private String childIdSwap;
        @SerializedName("child_id_point")
        private String childIdPoint;
        /**
         * swapAmount, like buySellPrice and buySellAmount, is a raw string. Any arithmetic needs
         * parsing first, and a null must be handled when the key is missing.
         */
        @SerializedName("swap_amount")
        private String swapAmount;
        @SerializedName("child_id_deal")
        private String childIdDeal;

        /**
         * orderStatusCv and childIdOrderStatus both carry order status under separate keys. The
         * bean keeps both and never checks one against the other.
         */
        @SerializedName("order_status_cv")
        private String orderStatusCv;

        @SerializedName("deal_cv")
        private String dealCv;

        @SerializedName("swap_cv")
        private String swapCv;

        @SerializedName("point_cv")
        private String pointCv;
        /*买卖金额*/
        @SerializedName("buy_sell_amount")
        private String buySellAmount;

    }
}
