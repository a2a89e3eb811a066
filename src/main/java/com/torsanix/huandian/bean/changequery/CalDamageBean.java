/*
 * A Gson target for a reply carrying a single string, account_damage, which can only be read; it
 * is null if the key is absent.
 */
package com.torsanix.huandian.bean.changequery;

import com.google.gson.annotations.SerializedName;

public class CalDamageBean {
    @SerializedName("account_damage")
    private String accountDamage;

    public String getAccountDamage() {
        return accountDamage;
    }
}
