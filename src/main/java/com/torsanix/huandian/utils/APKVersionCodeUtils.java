package com.torsanix.huandian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {
    /** The installed version name, e.g. "1.2.0"; "" if it cannot be read. */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
