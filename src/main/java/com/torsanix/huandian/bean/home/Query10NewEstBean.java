/*
 * Maps a response whose dealNewEst array holds objects that each carry a single newest string.
 * Gson fills the list, and the list stays null when the key is absent.
 */
package com.torsanix.huandian.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Query10NewEstBean {

        @SerializedName("dealNewEst")
        private List<DealNewEst> dealNewEst;


        public List<DealNewEst> getDealNewEst() {
            return dealNewEst;
        }

        public void setDealNewEst(List<DealNewEst> dealNewEst) {
            this.dealNewEst = dealNewEst;
        }

        /**
         * Its one field has no access modifier, so code in this package can read it directly as
         * well as through getNewest.
         */
        public class DealNewEst{
            @SerializedName("newest")
            String newest;

            public String getNewest() {
                return newest;
            }

            public void setNewest(String newest) {
                this.newest = newest;
            }
        }
}
