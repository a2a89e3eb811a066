/*
 * Maps a paged query response that carries a level-two authority value plus paging counters, all
 * as strings, with getters and setters only.
 */
package com.torsanix.huandian.bean.home;

import com.google.gson.annotations.SerializedName;

public class QueryUserLevelTwoAuthority {

    /**
     * Each annotation repeats the field name, so the JSON key stays fixed even if the Java field
     * is renamed.
     */
    @SerializedName("level2Authority")
    private String level2Authority;
    /**
     * The paging counters page, pages, pagesize and total arrive as text, so callers must parse
     * them before doing arithmetic. A missing key leaves the field null rather than zero.
     */
    @SerializedName("page")
    private String page;
    @SerializedName("pages")
    private String pages;
    @SerializedName("pagesize")
    private String pagesize;
    @SerializedName("query_type")
    private String query_type;
    @SerializedName("selfsize")
    private String selfsize;
    @SerializedName("total")
    private String total;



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

    public String getLevel2Authority() {
        return level2Authority;
    }

    public void setLevel2Authority(String level2Authority) {
        this.level2Authority = level2Authority;
    }

}
