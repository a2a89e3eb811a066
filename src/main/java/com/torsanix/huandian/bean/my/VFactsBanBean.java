/*
 * Models one page of a JSON list response for Gson: the outer class holds the paging values and
 * the list of rows, and the inner FactsListNew holds the string fields of each row. The list comes
 * from the JSON key FactsList, with a capital F, which @SerializedName maps onto factsListNew.
 * Every paging value is kept as a String, so callers must parse it before doing arithmetic, and a
 * missing key leaves the field null rather than zero or empty.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VFactsBanBean {
    @SerializedName("FactsList")
    private List<FactsListNew> factsListNew;
    /**
     * Paging fields use their own names as keys, snake_case included; for example, a body with
     * "page":"2" and "pages":"5" makes getPage() return "2", which needs Integer.parseInt before
     * it can be compared with getPages().
     */
    private String pagesize;
    private String total;
    private String page;
    private String query_type;
    private String selfsize;
    private String pages;

    public List<FactsListNew> getFactsListNew() {
        return factsListNew;
    }

    public void setFactsListNew(List<FactsListNew> factsListNew) {
        this.factsListNew = factsListNew;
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
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * VFactsBanBean, and code outside that class must create one with outer.new FactsListNew().
     */
    public class FactsListNew {

        @SerializedName("child_name")
        private String childName;
        @SerializedName("user_seq")
        private String userSeq;
        private String amount;
        @SerializedName("account_time")
        private String accountTime;
        private String bn;
        /**
         * The wire key banType differs from the field name only in case, and Gson matches names
         * case-sensitively, so the annotation is needed to fill bantype.
         */
        @SerializedName("banType")
        private String bantype;
        @SerializedName("b_cv")
        private String bCv;
        private String ban;
        @SerializedName("child_id_fact")
        private String childIdFact;
        @SerializedName("fact_cv")
        private String factCv;

        public String getUserSeq() {
            return userSeq;
        }

        public void setUserSeq(String userSeq) {
            this.userSeq = userSeq;
        }

        public String getFactCv() {
            return factCv;
        }

        public void setFactCv(String factCv) {
            this.factCv = factCv;
        }

        public String getBan() {
            return ban;
        }

        public void setBan(String ban) {
            this.ban = ban;
        }

        public String getChildIdFact() {
            return childIdFact;
        }

        public void setChildIdFact(String childIdFact) {
            this.childIdFact = childIdFact;
        }

        public String getBn() {
            return bn;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        /**
         * The accessor keeps the field's lowercase b, giving getbCv and setbCv rather than getBCv.
         */
        public String getbCv() {
            return bCv;
        }

        public void setbCv(String bCv) {
            this.bCv = bCv;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAccountTime() {
            return accountTime;
        }

        public void setAccountTime(String accountTime) {
            this.accountTime = accountTime;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getBantype() {
            return bantype;
        }

        public void setBantype(String bantype) {
            this.bantype = bantype;
        }
    }
}
