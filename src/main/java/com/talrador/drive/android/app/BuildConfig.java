package com.talrador.drive.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.talrador.drive.android.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "rls";

  public static final int VERSION_CODE = 5800;

  public static final String VERSION_NAME = "2.97.0";

  public static final boolean DEBUG_BUILD = false;

  public static final String DEBUG_PASSWORD = "";

  public static final String DEBUG_USER = "";
}
