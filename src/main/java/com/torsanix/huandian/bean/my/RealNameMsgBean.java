/*
 * A Gson target for three strings mapped from user_name, card_type and user_id_card_no. The values
 * can only be read and are null when their key is absent.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;

public class RealNameMsgBean {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("user_id_card_no")
    private String userIdCardNo;

    public String getUserName() {
        return userName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }
}
