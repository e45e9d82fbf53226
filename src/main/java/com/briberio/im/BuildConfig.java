package com.briberio.im;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briberio.im";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "master";
  public static final int VERSION_CODE = 93;
  public static final String VERSION_NAME = "2.2.9";
  public static final String API_HOST = "https://im.app.example:6666";
  public static final String OSS_HOST = "http://im.app.example:7080/";
  public static final boolean DEBUG_TOGGLE = true;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final String TENCENT_GROUP = "tj_group_jiuzumao_customer_pro_v1_";
  public static final String TENCENT_USER = "tj_user_jiuzumao_customer_pro_v1_";
}
