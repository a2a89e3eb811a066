/*
 * A Gson target for a banner array under the capitalized key BannerList. Each entry carries a
 * picture URL, content URL, content title and order_no, all as strings.
 */
package com.torsanix.huandian.bean.my;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BannerBean {
    /**
     * If the reply lacks BannerList, this stays null rather than empty, so callers must check
     * before iterating.
     */
    @SerializedName("BannerList")
    private List<BannerList> bannerList;

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public static class BannerList {
        private String picurl;
        private String contenturl;
        private String contenttitle;
        @SerializedName("order_no")
        private String orderNo;

        public String getPicurl() {
            return picurl;
        }

        public String getContenturl() {
            return contenturl;
        }

        public String getContenttitle() {
            return contenttitle;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
