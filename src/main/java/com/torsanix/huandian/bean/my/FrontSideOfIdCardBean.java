/*
 * A Gson target for six user strings (name, card number, sex, birthday, nation and address), each
 * mapped from a user_-prefixed snake_case key. The values can only be read, and any key missing
 * from the reply leaves its getter returning null.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;

public class FrontSideOfIdCardBean {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_card_id")
    private String userCardId;
    @SerializedName("user_sex")
    private String userSex;
    @SerializedName("user_birthday")
    private String userBirthday;
    @SerializedName("user_nation")
    private String userNation;
    @SerializedName("user_address")
    private String userAddress;

    public String getUserName() {
        return userName;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public String getUserNation() {
        return userNation;
    }

    public String getUserAddress() {
        return userAddress;
    }
}
