/*
 * Holds a parsed response in which the JSON object under key "token" becomes a nested
 * UserLoginInfo, beside a query_type string. Gson fills the fields by reflection, and the getters
 * and setters only read and replace them. Every value is kept as a String, so callers must parse
 * any number they need.
 */
package com.torsanix.huandian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements java.io.Serializable, so an instance can be passed wherever that interface is
 * required.
 */
public class UserInfo implements Serializable {

    private String query_type;
    /**
     * The JSON key "token" maps onto this differently named field. Renaming the field is harmless,
     * but changing the annotation value breaks parsing.
     */
    @SerializedName("token")
    private UserLoginInfo userLoginInfo;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public UserLoginInfo getUserLoginInfo() {
        return userLoginInfo;
    }

    public void setUserLoginInfo(UserLoginInfo userLoginInfo) {
        this.userLoginInfo = userLoginInfo;
    }

    /**
     * Each annotated field takes the JSON key given in its annotation. data and confirm have no
     * annotation, so under Gson's default naming their keys are the field names. A key missing
     * from the response leaves its field null.
     */
    public class UserLoginInfo {

        @SerializedName("level2Authority")
        private String level2Authority;
        @SerializedName("user_seq")
        private String userSeq;
        @SerializedName("authorize_object_cv")
        private String authorizeObjectCv;
        private String data;
        private String confirm;
        @SerializedName("invite_cv")
        private String inviteCv;
        @SerializedName("user_no")
        private String userNo;

        public String getLevel2Authority() {
            return level2Authority;
        }

        public void setLevel2Authority(String level2Authority) {
            this.level2Authority = level2Authority;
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
}
