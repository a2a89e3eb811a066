/*
 * Static factories that each build a fresh Addr naming one server-side bl class and function.
 * Callers pass the result, with their parameter map, to RequestData.getData, which copies both
 * strings into the request's service block. No state is held, so the methods can be called in any
 * order. Each call returns a new object, so a caller may change it with the setters without
 * affecting other callers. The same bl classes recur across groups of calls: LoginBL serves login,
 * the login SMS and log-off, and PointsBL serves point binding, listing and totals.
 */
package com.torsanix.huandian.help;

/*
 * 接口路径详细地址
 */
public class Interface {
    public static Addr getCheckVersionBody() {
        // Version checking goes to VersionCheckerBL; this method, like every other one here,
        // builds a new Addr on each call rather than returning a shared constant.
        return new Addr("gp.ss.bl.VersionCheckerBL", "checkVersion");
    }

    public static Addr getRegisterSendPwdSmsBody() {
        return new Addr("gp.user.bl.RegisterBL", "send_reg_sms");
    }

    public static Addr getRegisterBody() {
        // Registration uses the same RegisterBL class as the registration SMS above, with the
        // function user_register2.
        return new Addr("gp.user.bl.RegisterBL", "user_register2");
    }

    public static Addr getLoginSendPwdSmsBody() {
        return new Addr("gp.ss.bl.LoginBL", "send_pwd_sms");
    }

    public static Addr getUserLoginBody() {
        return new Addr("gp.ss.bl.LoginBL", "user_login");
    }

    public static Addr getLogOffBody() {
        return new Addr("gp.ss.bl.LoginBL", "log_off");
    }


    public static Addr getValidationFrontSideOfBody() {
        return new Addr("gp.user.bl.CardRealNameAuthBL", "analyzePic");
    }

    public static Addr getValidationReverseSideOfBody() {
        // Returns the same bl and function as the front-side method, so the Addr alone cannot tell
        // the two card sides apart; any difference has to travel in the parameter map sent with
        // it.
        return new Addr("gp.user.bl.CardRealNameAuthBL", "analyzePic");
    }

    public static Addr getSwapQueryTodealBody() {
        // The to-do, finished and cancelled order lists all go to QueryOrderBL and differ only in
        // the function string, which is sent exactly as written.
        return new Addr("gp.point.bl.QueryOrderBL", "queryUserUnDealOrderByPage");
    }

    public static Addr getSwapQueryOverBody() {
        return new Addr("gp.point.bl.QueryOrderBL", "dealOrderByPages");
    }

    public static Addr getSwapQueryUndoBody() {
        return new Addr("gp.point.bl.QueryOrderBL", "cancleOrderByPages");
    }

    public static Addr getCancelOrderBody() {
        return new Addr("gp.point.bl.CancelOrderBL", "cancelOrder");
    }

    public static Addr getCardRealNameAuthBody() {
        return new Addr("gp.user.bl.CardRealNameAuthBL", "cardRealNameAuth");
    }

    public static Addr getQueryUserBindPointsBody() {
        return new Addr("gp.account.bl.PointsBL", "queryUserBindPoints");
    }

    public static Addr getQueryUserBindPointsListBody() {
        // Returns the same pair as getQueryUserBindPointsBody, so the two methods produce
        // identical requests for the same parameters.
        return new Addr("gp.account.bl.PointsBL", "queryUserBindPoints");
    }

    /**
     * 获取交易平台积分列表
     */
    public static Addr getQueryUserUnBindPointsBody() {
        return new Addr("gp.account.bl.PointsBL", "queryUserUnBindPoints");
    }

    public static Addr getQueryPointTotalBody() {
        return new Addr("gp.account.bl.PointsBL", "queryPointTotal");
    }

    /**
     * 获取认证秘钥以及相关进行连接
     */
    public static Addr getBindpointsBody() {
        // The older binding call goes to ServerCallThirdBL outOAuth, while the newer method below
        // goes to PointsBL getMiddlePointsBindWay; callers pick one by choosing the method.
        return new Addr("gp.apiserver.bl.ServerCallThirdBL", "outOAuth");
    }

    /**
     * 获取认证秘钥以及相关进行连接(新)
     */
    public static Addr getBindpointsBodyNew() {
        return new Addr("gp.account.bl.PointsBL", "getMiddlePointsBindWay");
    }

    public static Addr getAllpointQueryBody() {
        return new Addr("gp.account.bl.PointsBL", "allpoint_query");
    }

    /**
     * 获取积分是否可进行交易
     */
    public static Addr gettrialBody() {
        return new Addr("gp.point.bl.OrderBL", "trial");
    }

    public static Addr getQueryUserFactsBody() {
        return new Addr("gp.account.bl.FactsBL", "queryUserFacts");
    }

    public static Addr getfactsDetailQueryBody() {
        return new Addr("gp.account.bl.FactsBL", "queryFacts");
    }

    public static Addr getGetBannerBody() {
        return new Addr("gp.point.bl.QueryOrderBL", "getBanner");
    }

    public static Addr getQueryPriceChangeBody() {
        return new Addr("gp.account.bl.AccountBL", "quotePrice");
    }

    public static Addr getRecommendMerchantBody() {
        return new Addr("gp.point.bl.QueryOrderBL", "queryCooperationSeller");
    }

    /**
     * 获取接口信息：积分列表（已登录）
     */
    public static Addr getGetChangeOrderUrlBody() {
        // The function string itself contains a dot and is sent unchanged, so the name RequestData
        // logs reads gp.apiserver.bl.CodeBL.SSCodeConfig.getChangeOrderUrl; the two methods below
        // follow the same pattern.
        return new Addr("gp.apiserver.bl.CodeBL", "SSCodeConfig.getChangeOrderUrl");
    }

    /**
     * 获取接口信息：购买积分列表（未登录）
     */
    public static Addr getGetChangeItemUrlBody() {
        return new Addr("gp.apiserver.bl.CodeBL", "SSCodeConfig.getChangeItemUrl");
    }

    /**
     * 换点接口
     */
    public static Addr getGetExchangerUrlBody() {
        return new Addr("gp.apiserver.bl.CodeBL", "SSCodeConfig.getExchangerUrl");
    }

    /**
     * 实名认证弹屏提示
     */
    public static Addr getGetRealNameMsgBody() {
        return new Addr("gp.user.bl.CardRealNameAuthBL", "getRealNameMsg");
    }

    /**
     * 下单时查询最小换点单位和精度
     */
    public static Addr getQueryMinAndPrecisionBody() {
        return new Addr("gp.point.bl.OrderBL", "queryMinUnit");
    }

    /**
     * 下单
     */
    public static Addr getSubOrderBody() {
        return new Addr("gp.point.bl.OrderBL", "subOrder");
    }

    /**
     * 计算损耗
     */
    public static Addr getCalDamageBody() {
        return new Addr("gp.point.bl.OrderBL", "calDamage");
    }

    public static Addr getLoginDevEnvBody() {
        return new Addr("gp.ss.bl.LoginBL", "loginDevEnv");
    }

    //首页要用到的接口
    public static Addr getAdvertising() {
        // The home-page advertising call uses QueryOrderBL, the same class as the banner, the
        // recommended merchants and the order-list queries.
        return new Addr("gp.point.bl.QueryOrderBL", "query10NewEst");
    }

    public static Addr getAllAppCode() {
        return new Addr("gp.apiserver.bl.ApiServerBL", "getAllAppCode");
    }

    //判断用户积分是否绑定
    public static Addr getCheckUserPointsBind() {
        return new Addr("gp.account.bl.AccountBL", "checkUserPointsBind");
    }

    //判断二类用户有没有交易权限
    public static Addr getQueryUserLevel2Authority() {
        return new Addr("gp.account.bl.Level2BL", "queryUserLevel2Authority");
    }

    //解析分享
    public static Addr getAnalysisUrl() {
        return new Addr("gp.share.bl.ShareBL", "analysisUrl");
    }

    //记录分享结果
    public static Addr getRecordShareResult() {
        return new Addr("gp.share.bl.ShareBL", "recordShareResult");
    }
}
