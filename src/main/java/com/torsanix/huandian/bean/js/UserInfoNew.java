/*
 * Holds four string values whose field names keep their underscores, so the accessors carry them
 * too, as getUser_seq shows. Implementing Serializable lets instances pass through Java object
 * serialization, and every field is a String, which is itself serializable.
 */
package com.torsanix.huandian.bean.js;

import java.io.Serializable;

public class UserInfoNew implements Serializable {

    private String data;
    private String authorize_object_cv;
    private String user_seq;
    private String dev_unique;

    public String getDev_unique() {
        return dev_unique;
    }

    public void setDev_unique(String dev_unique) {
        this.dev_unique = dev_unique;
    }

    public String getUser_seq() {
        return user_seq;
    }

    public void setUser_seq(String user_seq) {
        this.user_seq = user_seq;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAuthorize_object_cv() {
        return authorize_object_cv;
    }

    public void setAuthorize_object_cv(String authorize_object_cv) {
        this.authorize_object_cv = authorize_object_cv;
    }
}
