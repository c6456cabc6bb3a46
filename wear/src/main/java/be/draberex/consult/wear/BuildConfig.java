package be.draberex.consult.wear;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "be.basecompany.base.myjim";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jimProd";
  public static final int VERSION_CODE = 1744;
  public static final String VERSION_NAME = "1.8.1";
  // This field is defined as a build config field.
  public static final String BUILD_TIME = "2017-05-12T12hZ";
  // Fields from the variant
  public static final String FLAVOR_brand = "jim";
  public static final String FLAVOR_api = "prod";
  // Fields from default config
  public static final String GIT_REVISION = "3672410";
  public static final String GIT_BRANCH = "release/1.8.1";
}
