package com.torsanix.huandian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torsanix.huandian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean DEBUGLOG = false;
  public static final boolean IS_RELEASE_PAY = true;
  public static final String HOST = "http://203.0.113.10/";
  public static final String WEB_HOST = "https://web-host.example/";
}
