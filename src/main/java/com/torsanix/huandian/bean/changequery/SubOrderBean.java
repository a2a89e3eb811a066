/*
 * Gson target carrying a single query_type string, filled from that exact key.
 */
package com.torsanix.huandian.bean.changequery;

public class SubOrderBean {

    private String query_type;

}
