/*
 * Maps one page of a points-type list response: paging counters at the top level, plus a
 * PointsList array whose entries describe a points type and the ways it can be bound or earned.
 * The outer counters have no annotations and rely on their field names matching the keys, while
 * the array key is mapped explicitly through Gson's annotation. Every value, including counts and
 * flags, is a String, so parsing and defaulting are left to callers. No method does more than read
 * or write one field.
 */
package com.torsanix.huandian.bean.integral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BindIntegralBean {
    /**
     * query_type : 1
     * total : 4
     * page : 1
     * pages : 1
     * selfsize : 8
     * pagesize : 10
     * PointsList : [{"type_name":"积分类型1 ","point_type":"分类ID","point_officialweb":"积分官网地址","point_cv":"积分现值(换算值)","child_id_plat":"所属平台ID","point_name":"积分名称","point_introduce":"积分简介","point_icon":"积分LOGO","child_id_point":"积分ID","order_no":"排序号","pointsbindapp":"积分绑定方式-app(1.是、2.否)","pointsbindoneminiprogram":"积分绑定方式-第一方小程序(1.是、2.否)","pointsbindtwominiprogram":"积分绑定方式-第三方小程序(1.是、2.否)","pointsbindway":"积分绑定方式（1.H5、2.APP、3.第一方小程序、4.第三方小程序）","oneminiprogram":"消耗获得积分渠道-第一方小程序(1.是、2.否)","twominiprogram":"消耗获得积分渠道-第三方小程序(1.是、2.否)","consumegetpointsway":"消耗获得积分渠道（1.H5、2.APP、3.第一方小程序、4.第三方小程序）","consumegetpointsh5":"消耗获得积分渠道-H5(1.是、2.否)","consumegetpointsapp":"消耗获得积分渠道-APP(1.是、2.否)"},{"type_name":"积分类型2 ","point_type":"分类ID","point_officialweb":"积分官网地址","point_cv":"积分现值(换算值)","child_id_plat":"所属平台ID","point_name":"积分名称","point_introduce":"积分简介","point_icon":"积分LOGO","child_id_point":"积分ID","order_no":"排序号","pointsbindapp":"积分绑定方式-app(1.是、2.否)","pointsbindoneminiprogram":"积分绑定方式-第一方小程序(1.是、2.否)","pointsbindtwominiprogram":"积分绑定方式-第三方小程序(1.是、2.否)","pointsbindway":"积分绑定方式（1.H5、2.APP、3.第一方小程序、4.第三方小程序）","oneminiprogram":"消耗获得积分渠道-第一方小程序(1.是、2.否)","twominiprogram":"消耗获得积分渠道-第三方小程序(1.是、2.否)","consumegetpointsway":"消耗获得积分渠道（1.H5、2.APP、3.第一方小程序、4.第三方小程序）","consumegetpointsh5":"消耗获得积分渠道-H5(1.是、2.否)","consumegetpointsapp":"消耗获得积分渠道-APP(1.是、2.否)"}]
     */

    private String query_type;
    /**
     * The counts total, pages and pagesize are strings. With the sample values total 4 and
     * pagesize 10, ceil(4 / 10) = 1 agrees with pages 1, but nothing in this class checks that the
     * counters agree.
     */
    private String total;
    private String page;
    private String pages;
    private String selfsize;
    private String pagesize;
    /**
     * The JSON key starts with a capital P while the field does not, so this annotation is what
     * binds them. Without it, Gson's default naming would look for pointsList and leave the list
     * null.
     */
    @SerializedName("PointsList")
    private List<PointsList> pointsList;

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
     * Returns the list as deserialized, or null when the key was missing. An empty array gives an
     * empty list.
     */
    public List<PointsList> getPointsList() {
        return pointsList;
    }

    public void setPointsList(List<PointsList> pointsList) {
        this.pointsList = pointsList;
    }

    /**
     * Describes one entry of the array. Its fields are camelCase in Java and lowercase or
     * snake_case in JSON, each tied by an annotation. Renaming a Java field therefore does not
     * change which key fills it, though the accessor names callers use would change if the
     * accessors were regenerated.
     */
    public static class PointsList {
        /**
         * type_name : 积分类型1
         * point_type : 分类ID
         * point_officialweb : 积分官网地址
         * point_cv : 积分现值(换算值)
         * child_id_plat : 所属平台ID
         * point_name : 积分名称
         * point_introduce : 积分简介
         * point_icon : 积分LOGO
         * child_id_point : 积分ID
         * order_no : 排序号
         * pointsbindapp : 积分绑定方式-app(1.是、2.否)
         * pointsbindoneminiprogram : 积分绑定方式-第一方小程序(1.是、2.否)
         * pointsbindtwominiprogram : 积分绑定方式-第三方小程序(1.是、2.否)
         * pointsbindway : 积分绑定方式（1.H5、2.APP、3.第一方小程序、4.第三方小程序）
         * oneminiprogram : 消耗获得积分渠道-第一方小程序(1.是、2.否)
         * twominiprogram : 消耗获得积分渠道-第三方小程序(1.是、2.否)
         * consumegetpointsway : 消耗获得积分渠道（1.H5、2.APP、3.第一方小程序、4.第三方小程序）
         * consumegetpointsh5 : 消耗获得积分渠道-H5(1.是、2.否)
         * consumegetpointsapp : 消耗获得积分渠道-APP(1.是、2.否)
         */
        @SerializedName("type_name")
        private String typeName;
        /**
         * The descriptive fields from point_type to order_no are strings passed through unchanged.
         * Because order_no is text, sorting on it without parsing compares characters, so "10"
         * comes before "9".
         */
        @SerializedName("point_type")
        private String pointType;
        @SerializedName("point_officialweb")
        private String pointOfficialweb;
        /**
         * point_cv is kept as text, and no numeric conversion happens in this class.
         */
        @SerializedName("point_cv")
        private String pointCv;
        @SerializedName("child_id_plat")
        private String childIdPlat;
        @SerializedName("point_name")
        private String pointName;
        @SerializedName("point_introduce")
        private String pointIntroduce;
        @SerializedName("point_icon")
        private String pointIcon;
        @SerializedName("child_id_point")
        private String childIdPoint;
        @SerializedName("order_no")
        private String orderNo;


        /**
         * These two keys do not appear in the class comment's sample, which lists only
         * pointsbindapp. Both are separate from pointsBindApp and are filled only if the response
         * carries them.
         */
        @SerializedName("pointsbindappios")
        private String pointsbindappios;
        @SerializedName("pointsbindappandroid")
        private String pointsbindappandroid;

        /**
         * In the sample, consumegetpointsway takes a code from 1 to 4 and each per-channel key
         * takes 1 or 2. All of these are strings, so compare them against "1" or "2" rather than
         * numbers.
         */
        @SerializedName("consumegetpointsway")
        private String consumeGetPointsWay;
        @SerializedName("consumegetpointsh5")
        private String consumeGetPointsH5;
        @SerializedName("consumegetpointsapp")
        private String consumeGetPointsApp;

        /**
         * The sample lists these two alongside the consumegetpoints keys, and like them they take
         * 1 or 2.
         */
        @SerializedName("oneminiprogram")
        private String oneMiniProgram;
        @SerializedName("twominiprogram")
        private String twoMiniProgram;

        /**
         * In the sample, pointsbindway holds a code from 1 to 4 and each mini program option has a
         * 1 or 2 flag. The name, logo and path keys for each mini program are not shown in the
         * sample.
         */
        @SerializedName("pointsbindway")
        private String pointsBindWay;
        /**
         * The accessors follow this field's name exactly, as getPointsbBndOneMiniProgram and
         * setPointsbBndOneMiniProgram. Searching for the key pointsbindoneminiprogram is the
         * reliable way to find where it is used.
         */
        @SerializedName("pointsbindoneminiprogram")
        private String pointsbBndOneMiniProgram;
        @SerializedName("pointsbindoneminiprogramname")
        private String pointsBindOneMiniProgramName;
        /**
         * The logo and path accessors for the first mini program use a lowercase one, as in
         * getPointsBindoneMiniProgramLogo, unlike its name accessor.
         */
        @SerializedName("pointsbindoneminiprogramlogo")
        private String pointsBindoneMiniProgramLogo;
        @SerializedName("pointsbindoneminiprogrampath")
        private String pointsBindoneMiniProgramPath;
        @SerializedName("pointsbindapp")
        private String pointsBindApp;
        @SerializedName("pointsbindtwominiprogram")
        private String pointsBindTwoMiniProgram;
        @SerializedName("pointsbindtwominiprogramname")
        private String pointsBindTwoMiniProgramName;
        @SerializedName("pointsbindtwominiprogramlogo")
        private String pointsBindTwoMiniProgramLogo;
        @SerializedName("pointsbindtwominiprogrampath")
        private String pointsBindTwoMiniProgramPath;

        /**
         * The getters and setters below only read or write their field. None trims, parses or
         * substitutes a default, so an absent key yields null.
         */
        public String getPointsbindappios() {
            return pointsbindappios;
        }

        public void setPointsbindappios(String pointsbindappios) {
            this.pointsbindappios = pointsbindappios;
        }

        public String getPointsbindappandroid() {
            return pointsbindappandroid;
        }

        public void setPointsbindappandroid(String pointsbindappandroid) {
            this.pointsbindappandroid = pointsbindappandroid;
        }

        public String getConsumeGetPointsWay() {
            return consumeGetPointsWay;
        }

        public void setConsumeGetPointsWay(String consumeGetPointsWay) {
            this.consumeGetPointsWay = consumeGetPointsWay;
        }

        public String getConsumeGetPointsH5() {
            return consumeGetPointsH5;
        }

        public void setConsumeGetPointsH5(String consumeGetPointsH5) {
            this.consumeGetPointsH5 = consumeGetPointsH5;
        }

        public String getOneMiniProgram() {
            return oneMiniProgram;
        }

        public void setOneMiniProgram(String oneMiniProgram) {
            this.oneMiniProgram = oneMiniProgram;
        }

        public String getTwoMiniProgram() {
            return twoMiniProgram;
        }

        public void setTwoMiniProgram(String twoMiniProgram) {
            this.twoMiniProgram = twoMiniProgram;
        }

        public String getConsumeGetPointsApp() {
            return consumeGetPointsApp;
        }

        public void setConsumeGetPointsApp(String consumeGetPointsApp) {
            this.consumeGetPointsApp = consumeGetPointsApp;
        }

        public String getPointsBindWay() {
            return pointsBindWay;
        }

        public void setPointsBindWay(String pointsBindWay) {
            this.pointsBindWay = pointsBindWay;
        }

        public String getPointsbBndOneMiniProgram() {
            return pointsbBndOneMiniProgram;
        }

        public void setPointsbBndOneMiniProgram(String pointsbBndOneMiniProgram) {
            this.pointsbBndOneMiniProgram = pointsbBndOneMiniProgram;
        }

        public String getPointsBindOneMiniProgramName() {
            return pointsBindOneMiniProgramName;
        }

        public void setPointsBindOneMiniProgramName(String pointsBindOneMiniProgramName) {
            this.pointsBindOneMiniProgramName = pointsBindOneMiniProgramName;
        }

        public String getPointsBindoneMiniProgramLogo() {
            return pointsBindoneMiniProgramLogo;
        }

        public void setPointsBindoneMiniProgramLogo(String pointsBindoneMiniProgramLogo) {
            this.pointsBindoneMiniProgramLogo = pointsBindoneMiniProgramLogo;
        }

        public String getPointsBindoneMiniProgramPath() {
            return pointsBindoneMiniProgramPath;
        }

        public void setPointsBindoneMiniProgramPath(String pointsBindoneMiniProgramPath) {
            this.pointsBindoneMiniProgramPath = pointsBindoneMiniProgramPath;
        }

        /**
         * pointsBindApp is the single app flag shown in the sample. The platform-specific keys
         * above are read through their own accessors and are not combined with it.
         */
        public String getPointsBindApp() {
            return pointsBindApp;
        }

        public void setPointsBindApp(String pointsBindApp) {
            this.pointsBindApp = pointsBindApp;
        }

        public String getPointsBindTwoMiniProgram() {
            return pointsBindTwoMiniProgram;
        }

        public void setPointsBindTwoMiniProgram(String pointsBindTwoMiniProgram) {
            this.pointsBindTwoMiniProgram = pointsBindTwoMiniProgram;
        }

        public String getPointsBindTwoMiniProgramName() {
            return pointsBindTwoMiniProgramName;
        }

        public void setPointsBindTwoMiniProgramName(String pointsBindTwoMiniProgramName) {
            this.pointsBindTwoMiniProgramName = pointsBindTwoMiniProgramName;
        }

        public String getPointsBindTwoMiniProgramLogo() {
            return pointsBindTwoMiniProgramLogo;
        }

        public void setPointsBindTwoMiniProgramLogo(String pointsBindTwoMiniProgramLogo) {
            this.pointsBindTwoMiniProgramLogo = pointsBindTwoMiniProgramLogo;
        }

        public String getPointsBindTwoMiniProgramPath() {
            return pointsBindTwoMiniProgramPath;
        }

        public void setPointsBindTwoMiniProgramPath(String pointsBindTwoMiniProgramPath) {
            this.pointsBindTwoMiniProgramPath = pointsBindTwoMiniProgramPath;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPointType() {
            return pointType;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPointIntroduce() {
            return pointIntroduce;
        }

        public void setPointIntroduce(String pointIntroduce) {
            this.pointIntroduce = pointIntroduce;
        }

        public String getPointOfficialweb() {
            return pointOfficialweb;
        }

        public void setPointOfficialweb(String pointOfficialweb) {
            this.pointOfficialweb = pointOfficialweb;
        }

        /**
         * Returns point_cv unchanged, so entries holding "1.0" and "1" remain different strings.
         */
        public String getPointCv() {
            return pointCv;
        }

        public void setPointCv(String pointCv) {
            this.pointCv = pointCv;
        }

        public String getChildIdPlat() {
            return childIdPlat;
        }

        public void setChildIdPlat(String childIdPlat) {
            this.childIdPlat = childIdPlat;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getPointIcon() {
            return pointIcon;
        }

        public void setPointIcon(String pointIcon) {
            this.pointIcon = pointIcon;
        }

        public String getChildIdPoint() {
            return childIdPoint;
        }

        /**
         * Setting this child id does not touch childIdPlat or any other field.
         */
        public void setChildIdPoint(String childIdPoint) {
            this.childIdPoint = childIdPoint;
        }
    }
}
