/*
 * A Gson target for four string fields, H5URL, user_id, secret and point_code, which can only be
 * read. None has SerializedName, so the JSON keys must match these field names exactly.
 */
package com.torsanix.huandian.bean.integral;

public class BindIntegralWebBean {
    private String H5URL;
    private String user_id;
    private String secret;
    private String point_code;

    public String getH5URL() {
        return H5URL;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSecret() {
        return secret;
    }

    public String getPoint_code() {
        return point_code;
    }
}
