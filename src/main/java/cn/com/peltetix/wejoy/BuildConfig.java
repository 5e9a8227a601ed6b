package cn.com.peltetix.wejoy;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evnotor.wejoy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "3.1.6";
  // Fields from build type: release
  public static final String API_URL = "http://api.example";
  public static final boolean LOG_HTTP_CALLS = true;
}
