/*
 * Holds the string fields of a user-info payload that Gson maps to and from JSON, with each
 * @SerializedName giving the wire key for a camel-case field. No method checks or transforms a
 * value: each getter returns what was last set or parsed, and a key missing from the JSON leaves
 * its field null.
 */
package com.torsanix.huandian.bean.js;

import com.google.gson.annotations.SerializedName;

public class SetUserInfoNew {
    @SerializedName("authorize_object_cv")
    private String authorizeObjectCv;
    @SerializedName("user_seq")
    private String userSeq;
    @SerializedName("invite_cv")
    private String inviteCv;
    /**
     * confirm and data carry no annotation, so Gson uses the field names themselves as keys unless
     * a field-naming policy is configured.
     */
    private String confirm;
    private String data;
    @SerializedName("user_no")
    private String userNo;
    @SerializedName("got_url")
    private String gotUrl;

    /**
     * The annotation repeats the field name, which pins the key to level2Authority even if a Gson
     * naming policy would otherwise rename it.
     */
    @SerializedName("level2Authority")
    private String level2Authority;
    public String getLevel2Authority() {
        return level2Authority;
    }

    public void setLevel2Authority(String level2Authority) {
        this.level2Authority = level2Authority;
    }
  public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

  public String getGotUrl() {
    return gotUrl;
  }

  public void setGotUrl(String gotUrl) {
    this.gotUrl = gotUrl;
  }

  public String getAuthorizeObjectCv() {
    return authorizeObjectCv;
  }

  public void setAuthorizeObjectCv(String authorizeObjectCv) {
    this.authorizeObjectCv = authorizeObjectCv;
  }

  public String getUserSeq() {
    return userSeq;
  }

  public void setUserSeq(String userSeq) {
    this.userSeq = userSeq;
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
