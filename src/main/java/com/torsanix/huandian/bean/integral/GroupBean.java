/*
 * A Gson bean with two string fields mapped from type_name and point_type. Unlike most beans here
 * it also has setters, so it can be built or changed in code as well as parsed.
 */
package com.torsanix.huandian.bean.integral;

import com.google.gson.annotations.SerializedName;

public class GroupBean {
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("point_type")
    private String pointType;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }
}
