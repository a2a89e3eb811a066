/*
 * Models one page of a JSON quote-price list for Gson: the outer class holds string paging values
 * and a list of QuotePrice rows, and each row pairs a _common side with a _point side. Both sides
 * carry the same set of keys: a cv, a child id, a name and thirteen pointsbind values such as way,
 * app, h5, appios, appandroid and the one- and two-miniprogram entries with their name, logo and
 * path. quote_price belongs to the row as a whole. No method converts or validates anything, so
 * each getter returns the raw string or null.
 */
package com.torsanix.huandian.bean.pricechange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceChangeBean {
    /**
     * Paging values are strings read from JSON keys of the same names, so "total":"40" with
     * "pagesize":"20" must be parsed before any arithmetic, and a missing key leaves null.
     */
    private String pagesize;
    private String total;
    private String page;
    private String query_type;
    private String selfsize;
    private String pages;
    /**
     * Read from the JSON key quotePrice, the field name itself, not quote_price; that snake_case
     * key belongs to the row's own quotePrice string.
     */
    private List<QuotePrice> quotePrice;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getSelfsize() {
        return selfsize;
    }

    public void setSelfsize(String selfsize) {
        this.selfsize = selfsize;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Returns the list Gson built, or null when the quotePrice key is absent from the response.
     */
    public List<QuotePrice> getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(List<QuotePrice> quotePrice) {
        this.quotePrice = quotePrice;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing PriceChangeBean. Inside
     * it, the name quotePrice means the row's String field, which shadows the outer list; reaching
     * the list would need PriceChangeBean.this.quotePrice.
     */
    public class QuotePrice {

        /**
         * The seven annotated fields map snake_case keys to camel-case names; for example,
         * {"name_common":"A","name_point":"B"} sets nameCommon to A and namePoint to B.
         */
        @SerializedName("common_cv")
        private String commonCv;
        @SerializedName("name_point")
        private String namePoint;
        @SerializedName("point_cv")
        private String pointCv;
        @SerializedName("child_id_common")
        private String childIdCommon;
        @SerializedName("child_id_point")
        private String childIdPoint;
        @SerializedName("name_common")
        private String nameCommon;
        /**
         * Holds one price string per row under the key quote_price, and is separate from the outer
         * list field of the same name.
         */
        @SerializedName("quote_price")
        private String quotePrice;

        /**
         * The pointsbind fields carry no annotation, so each JSON key is exactly the field name,
         * underscore suffix included; renaming one of these fields changes its key, and Gson then
         * leaves it null.
         */
        private String pointsbindway_point;
        private String pointsbindapp_point;
        private String pointsbindoneminiprogrampath_common;
        private String pointsbindway_common;
        private String pointsbindh5_point;
        private String pointsbindh5_common;
        /**
         * The declaration order mixes the two sides, but each of the thirteen names ending in
         * _point has a counterpart ending in _common, for example pointsbindoneminiprogram_point
         * and pointsbindoneminiprogram_common.
         */
        private String pointsbindoneminiprogram_common;
        private String pointsbindoneminiprogramname_common;
        private String pointsbindoneminiprogramlogo_common;
        private String pointsbindoneminiprogram_point;
        private String pointsbindoneminiprogrampath_point;
        private String pointsbindapp_common;
        private String pointsbindtwominiprogram_common;
        private String pointsbindtwominiprogramname_common;
        private String pointsbindtwominiprogramlogo_common;
        private String pointsbindtwominiprogram_point;
        private String pointsbindtwominiprogrampath_point;
        private String pointsbindoneminiprogramname_point;
        private String pointsbindoneminiprogramlogo_point;
        private String pointsbindtwominiprogramname_point;
        private String pointsbindtwominiprogramlogo_point;
        private String pointsbindtwominiprogrampath_common;
        /**
         * The appios and appandroid pairs follow the same suffix rule, giving four more keys that
         * are filled separately from pointsbindapp_point and pointsbindapp_common.
         */
        private String pointsbindappios_common;
        private String pointsbindappios_point;
        private String pointsbindappandroid_common;
        private String pointsbindappandroid_point;

        /**
         * Accessors are get or set plus the field name with its underscore unchanged, so
         * getPointsbindoneminiprogrampath_common reads the field filled from the key
         * pointsbindoneminiprogrampath_common.
         */
        public String getPointsbindoneminiprogrampath_common() {
            return pointsbindoneminiprogrampath_common;
        }

        public void setPointsbindoneminiprogrampath_common(String pointsbindoneminiprogrampath_common) {
            this.pointsbindoneminiprogrampath_common = pointsbindoneminiprogrampath_common;
        }

        /**
         * From here through getPointsbindappandroid_point the accessors cover the _point side;
         * only the path_common pair above sits outside its group.
         */
        public String getPointsbindway_point() {
            return pointsbindway_point;
        }

        public void setPointsbindway_point(String pointsbindway_point) {
            this.pointsbindway_point = pointsbindway_point;
        }

        public String getPointsbindh5_point() {
            return pointsbindh5_point;
        }

        public void setPointsbindh5_point(String pointsbindh5_point) {
            this.pointsbindh5_point = pointsbindh5_point;
        }

        public String getPointsbindoneminiprogram_point() {
            return pointsbindoneminiprogram_point;
        }

        public void setPointsbindoneminiprogram_point(String pointsbindoneminiprogram_point) {
            this.pointsbindoneminiprogram_point = pointsbindoneminiprogram_point;
        }

        /**
         * The name, logo and path of the oneminiprogram entry are separate strings with no link to
         * pointsbindoneminiprogram_point, so any one of them can be null on its own.
         */
        public String getPointsbindoneminiprogramname_point() {
            return pointsbindoneminiprogramname_point;
        }

        public void setPointsbindoneminiprogramname_point(String pointsbindoneminiprogramname_point) {
            this.pointsbindoneminiprogramname_point = pointsbindoneminiprogramname_point;
        }

        public String getPointsbindoneminiprogramlogo_point() {
            return pointsbindoneminiprogramlogo_point;
        }

        public void setPointsbindoneminiprogramlogo_point(String pointsbindoneminiprogramlogo_point) {
            this.pointsbindoneminiprogramlogo_point = pointsbindoneminiprogramlogo_point;
        }

        public String getPointsbindoneminiprogrampath_point() {
            return pointsbindoneminiprogrampath_point;
        }

        public void setPointsbindoneminiprogrampath_point(String pointsbindoneminiprogrampath_point) {
            this.pointsbindoneminiprogrampath_point = pointsbindoneminiprogrampath_point;
        }

        public String getPointsbindapp_point() {
            return pointsbindapp_point;
        }

        public void setPointsbindapp_point(String pointsbindapp_point) {
            this.pointsbindapp_point = pointsbindapp_point;
        }

        /**
         * The twominiprogram accessors mirror the oneminiprogram ones, with the same split into
         * name, logo and path.
         */
        public String getPointsbindtwominiprogram_point() {
            return pointsbindtwominiprogram_point;
        }

        public void setPointsbindtwominiprogram_point(String pointsbindtwominiprogram_point) {
            this.pointsbindtwominiprogram_point = pointsbindtwominiprogram_point;
        }

        public String getPointsbindtwominiprogramname_point() {
            return pointsbindtwominiprogramname_point;
        }

        public void setPointsbindtwominiprogramname_point(String pointsbindtwominiprogramname_point) {
            this.pointsbindtwominiprogramname_point = pointsbindtwominiprogramname_point;
        }

        public String getPointsbindtwominiprogramlogo_point() {
            return pointsbindtwominiprogramlogo_point;
        }

        public void setPointsbindtwominiprogramlogo_point(String pointsbindtwominiprogramlogo_point) {
            this.pointsbindtwominiprogramlogo_point = pointsbindtwominiprogramlogo_point;
        }

        public String getPointsbindtwominiprogrampath_point() {
            return pointsbindtwominiprogrampath_point;
        }

        public void setPointsbindtwominiprogrampath_point(String pointsbindtwominiprogrampath_point) {
            this.pointsbindtwominiprogrampath_point = pointsbindtwominiprogrampath_point;
        }

        /**
         * appios and appandroid are stored apart from pointsbindapp_point, so reading one does not
         * fall back to another when it is null.
         */
        public String getPointsbindappios_point() {
            return pointsbindappios_point;
        }

        public void setPointsbindappios_point(String pointsbindappios_point) {
            this.pointsbindappios_point = pointsbindappios_point;
        }

        public String getPointsbindappandroid_point() {
            return pointsbindappandroid_point;
        }

        public void setPointsbindappandroid_point(String pointsbindappandroid_point) {
            this.pointsbindappandroid_point = pointsbindappandroid_point;
        }

        /**
         * The _common side starts here and repeats the _point order, except that the
         * oneminiprogram path has its accessors at the top of the class.
         */
        public String getPointsbindway_common() {
            return pointsbindway_common;
        }

        public void setPointsbindway_common(String pointsbindway_common) {
            this.pointsbindway_common = pointsbindway_common;
        }

        public String getPointsbindh5_common() {
            return pointsbindh5_common;
        }

        public void setPointsbindh5_common(String pointsbindh5_common) {
            this.pointsbindh5_common = pointsbindh5_common;
        }

        public String getPointsbindoneminiprogram_common() {
            return pointsbindoneminiprogram_common;
        }

        public void setPointsbindoneminiprogram_common(String pointsbindoneminiprogram_common) {
            this.pointsbindoneminiprogram_common = pointsbindoneminiprogram_common;
        }

        public String getPointsbindoneminiprogramname_common() {
            return pointsbindoneminiprogramname_common;
        }

        public void setPointsbindoneminiprogramname_common(String pointsbindoneminiprogramname_common) {
            this.pointsbindoneminiprogramname_common = pointsbindoneminiprogramname_common;
        }

        public String getPointsbindoneminiprogramlogo_common() {
            return pointsbindoneminiprogramlogo_common;
        }

        public void setPointsbindoneminiprogramlogo_common(String pointsbindoneminiprogramlogo_common) {
            this.pointsbindoneminiprogramlogo_common = pointsbindoneminiprogramlogo_common;
        }

        /**
         * pointsbindapp_common, like its _point twin, is a separate key from the appios and
         * appandroid variants below.
         */
        public String getPointsbindapp_common() {
            return pointsbindapp_common;
        }

        public void setPointsbindapp_common(String pointsbindapp_common) {
            this.pointsbindapp_common = pointsbindapp_common;
        }

        public String getPointsbindtwominiprogram_common() {
            return pointsbindtwominiprogram_common;
        }

        public void setPointsbindtwominiprogram_common(String pointsbindtwominiprogram_common) {
            this.pointsbindtwominiprogram_common = pointsbindtwominiprogram_common;
        }

        public String getPointsbindtwominiprogramname_common() {
            return pointsbindtwominiprogramname_common;
        }

        public void setPointsbindtwominiprogramname_common(String pointsbindtwominiprogramname_common) {
            this.pointsbindtwominiprogramname_common = pointsbindtwominiprogramname_common;
        }

        public String getPointsbindtwominiprogramlogo_common() {
            return pointsbindtwominiprogramlogo_common;
        }

        public void setPointsbindtwominiprogramlogo_common(String pointsbindtwominiprogramlogo_common) {
            this.pointsbindtwominiprogramlogo_common = pointsbindtwominiprogramlogo_common;
        }

        /**
         * pointsbindtwominiprogrampath_common, unlike its oneminiprogram counterpart, sits with
         * the rest of the _common accessors.
         */
        public String getPointsbindtwominiprogrampath_common() {
            return pointsbindtwominiprogrampath_common;
        }

        public void setPointsbindtwominiprogrampath_common(String pointsbindtwominiprogrampath_common) {
            this.pointsbindtwominiprogrampath_common = pointsbindtwominiprogrampath_common;
        }

        public String getPointsbindappios_common() {
            return pointsbindappios_common;
        }

        public void setPointsbindappios_common(String pointsbindappios_common) {
            this.pointsbindappios_common = pointsbindappios_common;
        }

        public String getPointsbindappandroid_common() {
            return pointsbindappandroid_common;
        }

        public void setPointsbindappandroid_common(String pointsbindappandroid_common) {
            this.pointsbindappandroid_common = pointsbindappandroid_common;
        }

        /**
         * The remaining accessors cover the annotated fields and follow the camel-case Java names,
         * not the snake_case keys, so getCommonCv reads the value sent as common_cv.
         */
        public String getCommonCv() {
            return commonCv;
        }

        public void setCommonCv(String commonCv) {
            this.commonCv = commonCv;
        }

        /**
         * pointCv is the _point counterpart of commonCv and is read from point_cv.
         */
        public String getPointCv() {
            return pointCv;
        }

        public void setPointCv(String pointCv) {
            this.pointCv = pointCv;
        }

        public String getNamePoint() {
            return namePoint;
        }

        public void setNamePoint(String namePoint) {
            this.namePoint = namePoint;
        }

        /**
         * The child id pair comes from child_id_common and child_id_point; both stay strings, so
         * any numeric use needs parsing first.
         */
        public String getChildIdCommon() {
            return childIdCommon;
        }

        public void setChildIdCommon(String childIdCommon) {
            this.childIdCommon = childIdCommon;
        }

        public String getChildIdPoint() {
            return childIdPoint;
        }

        public void setChildIdPoint(String childIdPoint) {
            this.childIdPoint = childIdPoint;
        }

        public String getNameCommon() {
            return nameCommon;
        }

        public void setNameCommon(String nameCommon) {
            this.nameCommon = nameCommon;
        }

        /**
         * Returns this row's quote_price string, not the list that PriceChangeBean.getQuotePrice
         * returns; the two share a name but not a type.
         */
        public String getQuotePrice() {
            return quotePrice;
        }

        /**
         * Setting this value changes only this row, and serializing the outer bean writes it under
         * quote_price inside the quotePrice array.
         */
        public void setQuotePrice(String quotePrice) {
            this.quotePrice = quotePrice;
        }
    }
}
