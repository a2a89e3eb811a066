/*
 * Handles JPush broadcast intents according to their action. The registration id is saved in
 * sDataKeeper under jpushidstring, and RequestData later sends that entry as dev_unique. Opening a
 * notification clears all notifications and starts HomeActivity with the push extras. Every other
 * action is only logged. printBundle turns every extra into text for the log line, expanding the
 * JSON in cn.jpush.android.EXTRA field by field. Any exception in onReceive is caught and dropped,
 * so an error in one branch silently ends handling of that broadcast.
 */
package com.torsanix.huandian.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every intent before the action is checked; a null extras bundle
            // therefore throws inside keySet, and the outer catch ends the call before any branch
            // runs.
            LogUtil.e("hgr===","[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // 用户注册SDK的intent
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.e("hgr===","[MyReceiver] 接收Registration Id : " + regId);
                // RequestData reads this entry as dev_unique for every request it builds after
                // this point.
                HuanDianApplication.sDataKeeper.put("jpushidstring", regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("hgr===","[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.e("hgr===","[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.e("hgr===","[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.e("hgr===","[MyReceiver] 用户点击打开了通知");
                // cancelAll removes every notification the app has shown, not only the one that
                // was tapped.
                NotificationManager manager = (NotificationManager) HuanDianApplication.getMyApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
                // NEW_TASK is required to start an activity from a receiver context, which is not
                // an activity. CLEAR_TOP closes any activities above an existing HomeActivity in
                // its task instead of stacking a second one.
                Intent i = new Intent(context, HomeActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.e("hgr===","[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.e("hgr===","[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.e("hgr===","[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE are read with their typed getters; every other
            // plain key falls through to bundle.get at the end of the loop.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds nothing to the output, and continue moves straight
                // to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.e("hgr===","This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field becomes its own line: an EXTRA of
                    // {"a":"1","b":"2"} yields two lines tagged with the EXTRA key. A parse error
                    // logs a message and leaves the text built so far intact.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.e("hgr===","Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
