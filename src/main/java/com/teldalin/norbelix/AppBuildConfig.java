package com.teldalin.norbelix;

/**
 * 构建配置常量
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  /**
   * initAppId reads this id, which differs from the com.teldalin.norbelix source package.
   */
  public static final String APPLICATION_ID = "com.fanghua.noadsweather";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sc_xiaomi";
  public static final int VERSION_CODE = 6910;
  public static final String VERSION_NAME = "6.9.1";
}
