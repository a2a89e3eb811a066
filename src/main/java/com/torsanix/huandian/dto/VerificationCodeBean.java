/*
 * Carries one string, query_type, set and read through its getter and setter.
 */
package com.torsanix.huandian.dto;

/**
 * 验证码返回
 */
public class VerificationCodeBean {

    private String query_type;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }
}
