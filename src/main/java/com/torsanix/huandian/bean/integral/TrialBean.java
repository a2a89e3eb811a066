/*
 * Maps a response with one final_amount value, kept as a string such as 100, so callers must parse
 * it before doing arithmetic.
 */
package com.torsanix.huandian.bean.integral;

import com.google.gson.annotations.SerializedName;

public class TrialBean {

    /**
     * final_amount : 100
     */

    @SerializedName("final_amount")
    private String finalAmount;

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }
}
