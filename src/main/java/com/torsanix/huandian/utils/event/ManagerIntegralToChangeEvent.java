/*
 * Mutable holder that carries a type string together with an outgoing and an incoming points
 * entry, so a single change request travels as one object.
 */
package com.torsanix.huandian.utils.event;

import com.torsanix.huandian.bean.integral.ManagerIntegralBean;

public class ManagerIntegralToChangeEvent {
    String types;
    ManagerIntegralBean.PointsList pointsListOut;
    ManagerIntegralBean.PointsList pointsListIn;

    /**
     * Stores the given references without copying or null checks, so the getters hand back the
     * same objects.
     */
    public ManagerIntegralToChangeEvent(String types, ManagerIntegralBean.PointsList pointsListOut, ManagerIntegralBean.PointsList pointsListIn) {
        this.types = types;
        this.pointsListOut = pointsListOut;
        this.pointsListIn = pointsListIn;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public ManagerIntegralBean.PointsList getPointsListOut() {
        return pointsListOut;
    }

    public void setPointsListOut(ManagerIntegralBean.PointsList pointsListOut) {
        this.pointsListOut = pointsListOut;
    }

    public ManagerIntegralBean.PointsList getPointsListIn() {
        return pointsListIn;
    }

    public void setPointsListIn(ManagerIntegralBean.PointsList pointsListIn) {
        this.pointsListIn = pointsListIn;
    }
}
