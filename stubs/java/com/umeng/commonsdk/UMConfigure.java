// Stand-in for the Umeng common SDK (not served here): a plain stand-in that lets the code run.
package com.umeng.commonsdk;

public class UMConfigure {
    public static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
