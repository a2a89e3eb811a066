/*
 * Exposes native functions to JavaScript in a WebView: some complete through dsbridge
 * CompletionHandlers and some return values directly. Login state lives in the shared
 * HuanDianApplication.sDataKeeper store. setUserInfo writes tokens and user fields to it, and
 * getUserInfo, getNativeUserInfo and getDevUnique read them back, with "" for missing keys.
 * Navigation requests carry numeric codes through HGRTool's two event helpers:
 * WebReturnEvent_EvenBus uses codes 1, 2 and 5, and JsInterPlayEvent_EvenBus uses 1, 2 and 11–19,
 * so the same number means different things on the two channels.
 */
package com.torsanix.huandian.utils.jsutil;

import android.os.CountDownTimer;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.bean.js.SetUserInfoNew;
import com.torsanix.huandian.bean.js.UserInfoNew;
import com.torsanix.huandian.utils.AppManager;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi {

    @JavascriptInterface
    public String syn(Object msg) {
        LogUtil.e("hgr===", "这是JS调Android方法传回的值 +++ " + msg);
        // Echoes the argument back as text; a null argument comes back as "null".
        return String.valueOf(msg);
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        // Completes at once with the argument followed by a fixed suffix.
        handler.complete(msg + " [ asyn call]");
    }

    @JavascriptInterface
    public void testNoArgAsyn(Object arg, final CompletionHandler<String> handler) { // 无参数异步调用
        String read = "testNoArgAsyn   called [ asyn call]";
        handler.complete(read);
    }

    @JavascriptInterface
    public void callProgress(Object args, final CompletionHandler<Integer> handler) {
        // Each tick sends the current counter and then decrements it, so progress reports 10, 9, 8
        // and so on; onFinish completes with 0 after about 11 seconds.
        new CountDownTimer(11000, 1000) {
            int i = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(i--);
            }

            @Override
            public void onFinish() {
                handler.complete(0);
            }
        }.start();
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public String getDevUnique(Object arg) {
        // Returns "" when nothing is stored and null only if reading the store throws.
        String msg = null;
        try {
            LogUtil.e("hgr===", "getDevUnique 后台获取JPushId");
            Log.e("JPUSHIDSTRING", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
            msg = HuanDianApplication.sDataKeeper.get("jpushidstring", "");

        } catch (Exception e) {
            LogUtil.e("hgr===", "getDevUnique 后台获取JPushId 出错了");
        }
        return msg;
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public Object getUserInfo(Object arg) {
        LogUtil.e("hgr===", "getUserInfo 后台获取user_seq，token，authorize_object_cv");
        Object msg = null;
        try {
            // Builds the user object only when "islogin" holds exactly "islogin"; otherwise
            // JavaScript gets the string "undefined", and on any exception it gets null.
            if ("islogin".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                UserInfoNew userInfoNew = new UserInfoNew();
                userInfoNew.setUser_seq(HuanDianApplication.sDataKeeper.get("userseq", ""));
                // The stored token goes into the object's data field.
                userInfoNew.setData(HuanDianApplication.sDataKeeper.get("token", ""));
                userInfoNew.setAuthorize_object_cv(HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
                userInfoNew.setDev_unique(HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
                msg = new JSONObject(new Gson().toJson(userInfoNew));
            } else {
                msg = "undefined";
            }

        } catch (Exception e) {
            LogUtil.e("hgr===", "getUserInfo 后台获取user_seq，token，authorize_object_cv 出错了");
        }
        return msg;
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public void setUserInfo(Object arg) {
        LogUtil.e("hgr===", "setUserInfo 后台登录");
        try {
            // A null or malformed argument fails here, before anything is removed; a failure
            // further on leaves the keys removed below still removed and islogin unset.
            SetUserInfoNew setUserInfoNew = new Gson().fromJson(arg.toString(), SetUserInfoNew.class);

            // Clears the previous session's keys before the new values are written.
            HuanDianApplication.sDataKeeper.remove("token");
            HuanDianApplication.sDataKeeper.remove("userseq");
            HuanDianApplication.sDataKeeper.remove("userinvitecv");
            HuanDianApplication.sDataKeeper.remove("realnamestring");
            HuanDianApplication.sDataKeeper.remove("userno");
            HuanDianApplication.sDataKeeper.remove("islogin");

            HuanDianApplication.sDataKeeper.put("token", setUserInfoNew.getData());
            HuanDianApplication.sDataKeeper.put("userseq", setUserInfoNew.getUserSeq());
            HuanDianApplication.sDataKeeper.put("userinvitecv", setUserInfoNew.getInviteCv());
            String input = setUserInfoNew.getUserNo();
            // Inserts a space after every complete five-character group: "123456789012" becomes
            // "12345 67890 12", and "1234567890" becomes "12345 67890 " with a trailing space.
            String regex = "(.{5})";
            input = input.replaceAll(regex, "$1 ");
            HuanDianApplication.sDataKeeper.put("userno", "用户号：" + input);
            HuanDianApplication.sDataKeeper.put("islogin", "islogin");
            // Stores "YES" only for an exact "YES" confirmation; null and any other value store
            // "NO".
            HuanDianApplication.sDataKeeper.put("realnamestring", "YES".equals(setUserInfoNew.getConfirm()) ? "YES" : "NO");
            HuanDianApplication.sDataKeeper.put("istip_manager", "yes");
            HuanDianApplication.sDataKeeper.put("ISFIRSTlog", "yes");
            HGRTool.getPhoneInforBean();

        } catch (Exception e) {
            LogUtil.e("hgr===", "setUserInfo 后台登录 出错了");
        }
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public void bindReturn(Object arg) {
        // Sends code 5 on the web-return channel, shows a success toast and closes the current
        // Activity.
        HGRTool.WebReturnEvent_EvenBus(5, "");
        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), "绑定成功");
        AppManager.finishCurrentActivity();
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public void outPointBtn(Object arg) {
        Log.e("outPointBtn", "outPointBtn");
        // Code 1 here and code 2 in inPointBtn belong to the web-return channel and are separate
        // from the codes of the same value sent through JsInterPlayEvent_EvenBus.
        HGRTool.WebReturnEvent_EvenBus(1, "");
    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public void inPointBtn(Object arg) {
        Log.e("inPointBtn", "inPointBtn");
        HGRTool.WebReturnEvent_EvenBus(2, "");

    }

    /**
     * 自定义方法
     */
    @JavascriptInterface
    public String getNativeUserInfo(Object arg) {
        // Flattens the stored session values into one JSON object; every missing key becomes ""
        // and userMobile is always "". userNo holds the "用户号：" prefix and the spaced digits that
        // setUserInfo wrote.
        Map<String, String> map = new HashMap<>();
        map.put("token", HuanDianApplication.sDataKeeper.get("token", ""));
        map.put("userMobile", "");
        map.put("userSeq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        map.put("userNo", HuanDianApplication.sDataKeeper.get("userno", ""));
        map.put("inviteNo", HuanDianApplication.sDataKeeper.get("userinvitecv", ""));
        map.put("login_field_cv", HuanDianApplication.sDataKeeper.get("login_field_cv", ""));
        map.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
        map.put("pwd_type_cv", HuanDianApplication.sDataKeeper.get("pwd_type_cv", ""));
        map.put("nation_cv", HuanDianApplication.sDataKeeper.get("nation_cv", ""));
        map.put("plat_cv", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
        map.put("child_id_phone_type", HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
        map.put("phone_type_cv", HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
        // Three fields take their values from differently named keys: dev_unique from
        // jpushidstring, child_value from Integral_asset_type and QuotationUpdateTime from
        // query_all_order_by_page.
        map.put("dev_unique", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
        map.put("child_value", HuanDianApplication.sDataKeeper.get("Integral_asset_type", ""));
        map.put("QuotationUpdateTime", HuanDianApplication.sDataKeeper.get("query_all_order_by_page", ""));
        String strJson = JsonUtil.parseMapToJson(map);
        return strJson;
    }

    /**
     * token失效，退出登录
     */
    @JavascriptInterface
    public void tokenInvalid(Object arg) {
        Log.e("退出登录", "退出登录");
        HGRTool.JsInterPlayEvent_EvenBus(1, "");
    }

    /**
     * 设置导航栏标题
     */
    @JavascriptInterface
    public void setNavTitle(Object arg) {
        Log.e("turnOutIn", arg + "");
        // The argument must be non-null because toString is called on it outside any try block.
        HGRTool.JsInterPlayEvent_EvenBus(2, arg.toString());
    }

    /**
     * 积分是否已绑定
     */
    @JavascriptInterface
    public String pointsDidBind(Object arg) {
        // Always answers "undefined", whatever the argument.
        return "undefined";
    }

    /**
     * 获取app登录状态
     */
    @JavascriptInterface
    public String getLoginStatus(Object arg) {
        // Answers "isNotLogin" when validationToken() is true and "isLogin" otherwise.
        return HuanDianApplication.validationToken() ? "isNotLogin" : "isLogin";
    }

    /**
     * 跳转登录
     */
    @JavascriptInterface
    public void goLogin(Object arg) {
        Log.e("goLogin", "goLogin");
        // Codes 11 to 19 each map to one page request; goBindPoint, openMiniProgram and
        // openThirdMiniProgram forward the argument text, and the others send a fixed label.
        HGRTool.JsInterPlayEvent_EvenBus(11, "跳转登录");
    }

    /**
     * 跳转未绑定积分列表
     */
    @JavascriptInterface
    public void goNotBoundPointList(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(12, "跳转未绑定积分列表");
    }

    /**
     * 跳转绑定积分
     */
    @JavascriptInterface
    public void goBindPoint(Object arg) {
        Log.e("goBindPoint", "" + arg);
        // Concatenating with "" turns a null argument into "null" instead of throwing.
        HGRTool.JsInterPlayEvent_EvenBus(13, arg + "");
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(14, "退出登录");
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    public void returnPreviousPage(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(15, "返回上一页");
    }

    /**
     * 跳转到小程序
     */
    @JavascriptInterface
    public void openMiniProgram(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(16, "" + arg);
    }

    /**
     * 跳转到第三方的小程序
     */
    @JavascriptInterface
    public void openThirdMiniProgram(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(17, "" + arg);
    }

    /**
     * 跳转到牌价
     */
    @JavascriptInterface
    public void goPriceList(Object arg) {
        HGRTool.JsInterPlayEvent_EvenBus(18, "跳转到牌价");
    }

    /**
     * 跳转到走势图
     */
    @JavascriptInterface
    public void goChartVC(Object arg) {
        LogUtil.e("js调用原生方法跳转到走势图");
        HGRTool.JsInterPlayEvent_EvenBus(19, "跳转到走势图");
    }

}
