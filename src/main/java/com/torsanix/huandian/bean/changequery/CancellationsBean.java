/*
 * Holds only a query_type string, read and replaced through its getter and setter.
 */
package com.torsanix.huandian.bean.changequery;

public class CancellationsBean {
    private String query_type;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }
}
