/*
 * Sets up process-wide objects when the app starts: a SharedPreferences wrapper, an HTTP client
 * with 10-second connect and read timeouts, a Logger adapter and the DAO for the log table. They
 * sit in static fields, so the static getters return null, and validationToken throws, until
 * onCreate has run.
 */
package com.torsanix.huandian;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.torsanix.huandian.GreenDao.DaoMaster;
import com.torsanix.huandian.GreenDao.LogSaveDao;
import com.tsy.sdk.myokhttp.MyOkHttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HuanDianApplication extends Application {
    /** Key/value settings and session data, kept across restarts. */
    public static DataKeeper sDataKeeper;
    public static MyOkHttp myOkHttp;
    private static Context context;
    private static LogSaveDao logSaveDao;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // MODE_PRIVATE keeps the "huandian" preferences file readable only by this app.
        sDataKeeper = new DataKeeper(getSharedPreferences("huandian", MODE_PRIVATE));
        myOkHttp = new MyOkHttp(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build());
        Logger.addLogAdapter(new AndroidLogAdapter());
        // getWritableDatabase opens or creates the file during startup on the main thread; one
        // session is made and only its LogSaveDao is kept.
        logSaveDao = new DaoMaster(new DaoMaster.DevOpenHelper(this, "huandian-log-db", null).getWritableDatabase())
                .newSession().getLogSaveDao();
    }

    public static Context getMyApplicationContext() {
        return context;
    }

    public static LogSaveDao getLogSaveDao() {
        return logSaveDao;
    }

    /** True when no user is logged in, i.e. there is no session token. */
    public static boolean validationToken() {
        // A missing key falls back to "", so an absent token and an empty token both count as
        // logged out.
        return sDataKeeper.get("token", "").isEmpty();
    }

    public static class DataKeeper {
        private final SharedPreferences preferences;

        DataKeeper(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String get(String key, String defValue) {
            return preferences.getString(key, defValue);
        }

        public void put(String key, String value) {
            // apply returns at once and writes to disk later; a read right after already sees the
            // new value.
            preferences.edit().putString(key, value).apply();
        }

        public void remove(String key) {
            preferences.edit().remove(key).apply();
        }
    }
}
