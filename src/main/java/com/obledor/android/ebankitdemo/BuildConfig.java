package com.obledor.android.ebankitdemo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obledor.mobilebanking.nebula";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nebula";
  public static final int VERSION_CODE = 270;
  public static final String VERSION_NAME = "7.0.1";
  public static final boolean BUILD_DEBUG = false;
  public static final String DEEPLINK_SCHEME = "nebulaScheme";

  public static final String DEEPLINK_HOST = "nebulaHost";

  public static final boolean BUILD_QA = false;
  public static final boolean BUILD_RELEASE = true;
  public static final boolean BUILD_CI = false;
  public static final int APP_FLAVOR = 1;
  public static final boolean LOG_TO_CONSOLE = false;
}
