/*
 * Wraps one server call in the JSON envelope the server expects. getData nests the caller's
 * parameter map under request.parameters.parameter and the Addr under request.service. Session
 * values read from the shared sDataKeeper store go under request.security.session. Those session
 * fields depend on earlier writes to that store, such as the push registration id that MyReceiver
 * saves under jpushidstring.
 */
package com.torsanix.huandian.help;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.net.SysUtil;

import java.util.HashMap;
import java.util.Map;

/*
* 请求报文根据需求拼接成json串
* */
public class RequestData {

    //请求参数的拼接
    public static String getData(Addr addr, Map<String, String> req) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The caller's map is stored by reference, not copied, so any change to it before toJson
        // runs would appear in the JSON.
        parameters.put("parameter", req);
        Map<String, Object> service = new HashMap<String, Object>();
        service.put("bl", addr.getBl());
        service.put("function", addr.getFunction());
        Map<String, Object> session = new HashMap<String, Object>();
        session.put("tz_id", SysUtil.getCurrentTimeZone());
        session.put("token", HuanDianApplication.sDataKeeper.get("token", ""));
        session.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
        session.put("dev_unique", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
        Map<String, Object> security = new HashMap<String, Object>();
        security.put("session", session);
        Map<String, Object> route = new HashMap<String, Object>();
        // The route and remote blocks are always sent with empty strings; this method supplies
        // only their shape.
        route.put("code", "");
        route.put("note", "");
        route.put("ip", "");
        route.put("date", "");
        Map<String, Object> remote = new HashMap<String, Object>();
        remote.put("name", "");
        remote.put("date", "");
        Map<String, Object> client = new HashMap<String, Object>();
        client.put("remote", remote);
        client.put("route", route);
        Map<String, Object> request = new HashMap<String, Object>();
        // SysUtil generates a fresh random string on every call, so two requests with identical
        // parameters still differ in call_uuid; back is always the fixed value j.
        request.put("call_uuid", SysUtil.getRandomString());
        request.put("back", "j");
        request.put("client", client);
        request.put("security", security);
        request.put("service", service);
        request.put("parameters", parameters);
        Map<String, Object> jsonData = new HashMap<String, Object>();
        jsonData.put("request", request);
        // 只记录调用的接口，会话令牌不写入日志
        LogUtil.e("cly-请求报文：", addr.getBl() + "." + addr.getFunction());
        return JsonUtil.toJson(jsonData);
    }

}
