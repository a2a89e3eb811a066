/*
 * Each getter reads one detail from Build, system services, the locale or the network interfaces,
 * using the application context from HuanDianApplication. The readers that can fail on a missing
 * permission or device catch the exception and return "". Longitude and latitude share a lookup
 * that tries the last GPS fix and then the last network fix. The class also offers a timestamp, a
 * random id and masking of part of a string.
 */
package com.torsanix.huandian.utils.net;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.utils.APKVersionCodeUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/** Device and app details sent to the server; a value that cannot be read (no permission, no device) is "". */
@SuppressLint("MissingPermission")
public class SysUtil {
    private static Context context() {
        return HuanDianApplication.getMyApplicationContext();
    }

    public static String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getRandomString() {
        // A random UUID without its dashes: 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String time() {
        // Formatted in the device's default time zone as year-month-day hour:minute:second, with a
        // 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getPhoneDevice() {
        return Build.DEVICE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhonePx() {
        DisplayMetrics dm = context().getResources().getDisplayMetrics();
        // Width then height in pixels, e.g. "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSysLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLoginIp() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed,
            // or "" if there is none or the lookup throws.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getAppVersion() {
        return getAppVersionName(context());
    }

    public static String getAppVersionName(Context context) {
        return APKVersionCodeUtils.getVerName(context);
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei() {
        try {
            return String.valueOf(telephony().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSn() {
        try {
            return Build.getSerial();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCommunications() {
        try {
            return telephony().getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    private static Location location() {
        try {
            LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
            // The GPS fix is preferred, and the network fix is used only when GPS has none. Null
            // means neither is known or the lookup failed.
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getLongitude() {
        Location location = location();
        // Each getter does its own lookup, so longitude and latitude read in turn could come from
        // different fixes.
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    public static String getLatitude() {
        Location location = location();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public static String getPhoneUsername() {
        try {
            return BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception e) {
            return "";
        }
    }

    /** Masks the characters from start up to, not including, end with "*". */
    public static String getStarString(String content, int start, int end) {
        // An out-of-range or empty range returns the text unchanged, and a null text throws.
        // Example: ("13812345678", 3, 7) gives "138****5678".
        if (start < 0 || end > content.length() || start >= end) {
            return content;
        }
        StringBuilder stars = new StringBuilder();
        for (int i = start; i < end; i++) {
            stars.append('*');
        }
        return content.substring(0, start) + stars + content.substring(end);
    }
}
