package com.pelsaro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelsaro";
  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL = "https://www.companion-site.example/";
  public static final Boolean IS_SETUP = false;
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.1";
}
