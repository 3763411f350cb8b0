package com.jalvino.msfq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalvino.msfq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YYH";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1.0";
}
