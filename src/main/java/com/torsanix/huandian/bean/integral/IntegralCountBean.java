/*
 * A Gson target mapping the capitalized JSON keys PointTotal and MaxTotal onto two string fields,
 * which can only be read. A key with different casing would not match and would leave its field
 * null.
 */
package com.torsanix.huandian.bean.integral;

import com.google.gson.annotations.SerializedName;

public class IntegralCountBean {
    @SerializedName("PointTotal")
    private String pointTotal;
    @SerializedName("MaxTotal")
    private String maxTotal;

    public String getPointTotal() {
        return pointTotal;
    }

    public String getMaxTotal() {
        return maxTotal;
    }
}
