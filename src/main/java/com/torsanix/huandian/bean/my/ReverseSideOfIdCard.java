/*
 * A Gson target for three strings mapped from issue_date, final_date and issue_org. The values can
 * only be read and stay null when the reply omits their key.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;

public class ReverseSideOfIdCard {
    @SerializedName("issue_date")
    private String issueDate;
    @SerializedName("final_date")
    private String finalDate;
    @SerializedName("issue_org")
    private String issueOrg;

    public String getIssueDate() {
        return issueDate;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getIssueOrg() {
        return issueOrg;
    }
}
