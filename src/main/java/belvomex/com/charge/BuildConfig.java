package belvomex.com.charge;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "belvomex.com.charge";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2051;

  public static final String VERSION_NAME = "2.1.4";
}
