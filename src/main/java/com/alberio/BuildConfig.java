package com.alberio;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alberio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.1.5";
  // Fields from build type: release
  public static final String CODEPUSH_KEY = "YOUR_CODEPUSH_KEY";
}
