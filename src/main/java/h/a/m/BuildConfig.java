package h.a.m;

public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "h.a.m";
  public final static String BUILD_TYPE = "release";
  public final static int VERSION_CODE = 32;
  public final static String VERSION_NAME = "3.2";
}
