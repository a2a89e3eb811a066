package com.torsanix.huandian.utils;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtil {
    private static final String TAG = "huandian";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logs a JSON text pretty-printed; any other text, or null, is logged as it is. */
    public static void json(String tag, String json) {
        Log.d(tag, "");
        if (json != null && (json.trim().startsWith("{") || json.trim().startsWith("["))) {
            Logger.json(json);
        } else {
            Log.d(tag, String.valueOf(json));
        }
    }
}
