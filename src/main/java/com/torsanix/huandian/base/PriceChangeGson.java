/*
 * Plain holder for one quote entry: ids, cv codes and names for a point item and a common item,
 * plus a quote price. Each field has a getter and a setter and no other logic. The snake_case
 * field names are the names a field-based JSON mapper would match.
 */
package com.torsanix.huandian.base;

public class PriceChangeGson {

    private String child_id_point;
    private String child_id_common;
    private String common_cv;
    private String name_common;
    private String name_point;
    /**
     * Kept as a String, so no numeric parsing, validation or rounding of the price happens in this
     * class.
     */
    private String quote_price;
    private String point_cv;


    public String getChild_id_point() {
        return child_id_point;
    }

    public void setChild_id_point(String child_id_point) {
        this.child_id_point = child_id_point;
    }

    public String getChild_id_common() {
        return child_id_common;
    }

    public void setChild_id_common(String child_id_common) {
        this.child_id_common = child_id_common;
    }

    public String getCommon_cv() {
        return common_cv;
    }

    public void setCommon_cv(String common_cv) {
        this.common_cv = common_cv;
    }

    public String getName_common() {
        return name_common;
    }

    public void setName_common(String name_common) {
        this.name_common = name_common;
    }

    public String getName_point() {
        return name_point;
    }

    public void setName_point(String name_point) {
        this.name_point = name_point;
    }

    public String getQuote_price() {
        return quote_price;
    }

    public void setQuote_price(String quote_price) {
        this.quote_price = quote_price;
    }

    public String getPoint_cv() {
        return point_cv;
    }

    public void setPoint_cv(String point_cv) {
        this.point_cv = point_cv;
    }
}
