/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.jalvino.msfq;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jalvino.msfq.permission.JPUSH_MESSAGE";
  }
}
