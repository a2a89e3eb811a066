/*
 * Holds the name of the custom JPush message permission as a string constant.
 */
package com.torsanix.huandian;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.torsanix.huandian.permission.JPUSH_MESSAGE";
  }
}
