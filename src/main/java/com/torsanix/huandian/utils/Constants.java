package com.torsanix.huandian.utils;

import com.torsanix.huandian.BuildConfig;

public class Constants {
    /** The server's host; the system property "huandian.host" points it elsewhere, e.g. at a test server. */
    public static final String HOST = System.getProperty("huandian.host", BuildConfig.HOST);
    public static final String API_URL = HOST + "api";
    /** The H5 pages' host, without the trailing slash, since callers append "/#/...". */
    public static final String WEB_HOST = BuildConfig.WEB_HOST.substring(0, BuildConfig.WEB_HOST.length() - 1);
    public static final String LOTTERYURL = WEB_HOST + "/#/lottery";
    public static final String CHARTURL = WEB_HOST + "/#/chart";
    public static final String AGREEMENTREGISTERED = WEB_HOST + "/#/agreement";
    public static final String AGREEMENTREALNAME = WEB_HOST + "/#/privacy";
    public static final String INVITECODEURL = WEB_HOST + "/#/register?invitecode=";
    /** Requests and replies are kept in the LogSave table for the debug console. */
    public static final boolean isDeBug = true;
    public static String SHARELINK = "";
    public static String SHAREDESC = "";
    public static String SHARETITLE = "";
}
