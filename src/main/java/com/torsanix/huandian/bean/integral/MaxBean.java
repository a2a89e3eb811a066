/*
 * A Gson target holding one string, total, read through getTotal.
 */
package com.torsanix.huandian.bean.integral;

public class MaxBean {
    private String total;

    public String getTotal() {
        return total;
    }
}
