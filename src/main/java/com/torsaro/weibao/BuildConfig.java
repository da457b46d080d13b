package com.torsaro.weibao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.torsaro.wxb.an.gz";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22120100;
  public static final String VERSION_NAME = "v3.3.0";
}
