/*
 * Gson data holder for two string fields, buy_is_bind and sell_is_bind, mapped by @SerializedName
 * to JSON keys of the same names. The constructor sets both, and the getters and setters read and
 * replace them.
 */
package com.torsanix.huandian.view;

import com.google.gson.annotations.SerializedName;

public class CheckUserPointsBindBean {
    public CheckUserPointsBindBean(String buy_is_bind,String sell_is_bind){
        this.buy_is_bind=buy_is_bind;
        this.sell_is_bind=sell_is_bind;
    }
    @SerializedName("buy_is_bind")
    String buy_is_bind;
    @SerializedName("sell_is_bind")
    String sell_is_bind;

    public String getBuy_is_bind() {
        return buy_is_bind;
    }

    public void setBuy_is_bind(String buy_is_bind) {
        this.buy_is_bind = buy_is_bind;
    }

    public String getSell_is_bind() {
        return sell_is_bind;
    }

    public void setSell_is_bind(String sell_is_bind) {
        this.sell_is_bind = sell_is_bind;
    }
}
