/*
 * A Gson target for the FactsList array. MyFactorPagerAdapter turns each FactsList entry into one
 * page showing getFactName and getAmount. fact_cv is parsed but not read there.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyFactorBean {
    @SerializedName("FactsList")
    private List<FactsList> factsList;

    public List<FactsList> getFactsList() {
        return factsList;
    }

    public static class FactsList {
        @SerializedName("fact_cv")
        private String factCv;
        @SerializedName("fact_name")
        private String factName;
        /**
         * No annotation is needed here because the JSON key is already amount.
         */
        private String amount;

        public String getFactCv() {
            return factCv;
        }

        public String getFactName() {
            return factName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
