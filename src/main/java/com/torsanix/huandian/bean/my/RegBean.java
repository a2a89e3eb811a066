/*
 * Holds the string fields of a body that Gson maps to JSON, with snake_case keys for the
 * camel-case fields. It shares the authorize_object_cv, invite_cv, user_seq, user_no, confirm and
 * data keys with SetUserInfoNew and adds query_type. Nothing here validates values, so unset
 * fields stay null, and Gson leaves null fields out when serializing unless it is configured to
 * write them.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;

public class RegBean {
    @SerializedName("query_type")
    private String queryType;
    /**
     * confirm and data have no annotation, so their JSON keys are the field names as written.
     */
    private String confirm;
    @SerializedName("authorize_object_cv")
    private String authorizeObjectCv;
    @SerializedName("invite_cv")
    private String inviteCv;
    private String data;
    @SerializedName("user_seq")
    private String userSeq;
    @SerializedName("user_no")
    private String userNo;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getUserSeq() {
        return userSeq;
    }

    public void setUserSeq(String userSeq) {
        this.userSeq = userSeq;
    }
    public String getAuthorizeObjectCv() {
        return authorizeObjectCv;
    }

    public void setAuthorizeObjectCv(String authorizeObjectCv) {
        this.authorizeObjectCv = authorizeObjectCv;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getInviteCv() {
        return inviteCv;
    }

    public void setInviteCv(String inviteCv) {
        this.inviteCv = inviteCv;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
