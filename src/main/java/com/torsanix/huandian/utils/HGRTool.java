/*
 * Gathers static helpers: guarded EventBus registration, one-line posting of the app's event
 * types, BigDecimal division, launching a WeChat mini program, and uploading the device's details
 * to the server. Each post method wraps its arguments in a new event object for whatever
 * subscribers startEvenBus has registered. The upload reads stored values from
 * HuanDianApplication.sDataKeeper and the rest from SysUtil, then sends them through
 * HuanDianApplication.myOkHttp without waiting for the reply.
 */
package com.torsanix.huandian.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.help.RequestData;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.event.JumpEvent;
import com.torsanix.huandian.utils.event.ManagerIntegralToChangeEvent;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.event.RealNameEvent;
import com.torsanix.huandian.utils.event.TextEvent;
import com.torsanix.huandian.utils.event.WebReturnEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HGRTool {
    /** The app's id at WeChat, which opens mini programs for it. */
    public static final String WX_APP_ID = "wx_huandian";

    /** Registers with the event bus once; a second call is harmless. */
    public static void startEvenBus(Object subscriber) {
        // EventBus throws if the same subscriber is registered twice, so the check lets a screen
        // call this from more than one lifecycle step.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void endEvenBus(Object subscriber) {
        // Checked for the same reason as in startEvenBus, so calling this for a subscriber that
        // never registered does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void ManagerIntegralToChange_EventBus(String types, ManagerIntegralBean.PointsList out, ManagerIntegralBean.PointsList in) {
        // Subscribers using EventBus's default thread mode run on the calling thread before post
        // returns.
        EventBus.getDefault().post(new ManagerIntegralToChangeEvent(types, out, in));
    }

    public static void NetSuccEvent_EvenBus(String message) {
        EventBus.getDefault().post(new NetSuccEvent(message));
    }

    public static void JumpEvent_EvenBus(int index) {
        EventBus.getDefault().post(new JumpEvent(index));
    }

    public static void RealNameEvent_EvenBus(String message) {
        EventBus.getDefault().post(new RealNameEvent(message));
    }

    public static void WebReturnEvent_EvenBus(int type, String content) {
        EventBus.getDefault().post(new WebReturnEvent(type, content));
    }

    public static void JsInterPlayEvent_EvenBus(int type, String content) {
        EventBus.getDefault().post(new JsInterPlayEvent(type, content));
    }

    public static void TextEvent_EvenBus(String type) {
        EventBus.getDefault().post(new TextEvent(type));
    }

    /** a / b to the given scale, rounded by the BigDecimal rounding mode given (0 up, 1 down). */
    public static BigDecimal div(String a, String b, int scale, int roundingMode) {
        // Example: div("10", "3", 2, 1) gives 3.33, and with mode 0 it gives 3.34. A text that is
        // not a number throws NumberFormatException, and a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, roundingMode);
    }

    /** Opens a WeChat mini program at the given path. */
    public static void toWXapplet(Context context, String miniProgramId, String path) {
        // A new API object is made on each call, keyed by WX_APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        // Opens the published release of the mini program, not a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Sends the device's details for the logged-in user (as after a login in the app). */
    public static void getPhoneInforBean() {
        Map<String, String> params = new HashMap<>();
        // Stored values fall back to "" when the key was never saved, so the request is still
        // sent, with those fields empty.
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("phone_uuid", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
        params.put("phone_imei", SysUtil.getImei());
        params.put("phone_sn", SysUtil.getSn());
        params.put("phone_device", SysUtil.getPhoneDevice());
        params.put("phone_product", SysUtil.getPhoneModel());
        params.put("phone_brand", SysUtil.getPhoneBrand());
        params.put("phone_username", SysUtil.getPhoneUsername());
        params.put("phone_model", SysUtil.getPhoneModel());
        params.put("phone_px", SysUtil.getPhonePx());
        params.put("phone_sys_name", "Android");
        params.put("phone_sys_version", SysUtil.getSysVersion());
        params.put("phone_sys_language", SysUtil.getSysLanguage());
        params.put("phone_net_communications", SysUtil.getCommunications());
        params.put("net_ip", SysUtil.getLoginIp());
        params.put("net_longitude", SysUtil.getLongitude());
        params.put("net_latitude", SysUtil.getLatitude());
        params.put("app_version", SysUtil.getAppVersion());
        params.put("child_id_phone_type", HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
        params.put("phone_type_cv", HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
        params.put("phone_info", "");
        // The body is built by RequestData.getData from the interface name and the params. The
        // call returns at once, and only a failure is acted on, by logging it.
        HuanDianApplication.myOkHttp.post().url(Constants.API_URL)
                .jsonParams(RequestData.getData(Interface.getLoginDevEnvBody(), params))
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        LogUtil.e("hgr===", "上传设备信息失败 " + error_msg);
                    }
                });
    }
}
