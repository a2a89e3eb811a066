/*
 * Holds Gson-read string values that come with a query_type, each found under a JSON key equal to
 * its field name.
 */
package com.torsanix.huandian.bean.changequery;

public class PrecisionBean {

    private String MinUnit;
    private String query_type;
    private String finalMinUnit;
    private String pointsPrec;
    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getMinUnit() {
        return MinUnit;
    }

    public void setMinUnit(String MinUnit) {
        this.MinUnit = MinUnit;
    }

    public String getFinalMinUnit() {
        return finalMinUnit;
    }

    public void setFinalMinUnit(String finalMinUnit) {
        this.finalMinUnit = finalMinUnit;
    }

    public String getPointsPrec() {
        return pointsPrec;
    }

    public void setPointsPrec(String pointsPrec) {
        this.pointsPrec = pointsPrec;
    }
 }
