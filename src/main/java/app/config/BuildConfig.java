package app.config;

/**
 * 构建配置类，包含构建类型、模块包名和构建时间戳
 */
public final class BuildConfig {

    public static final boolean isDebug = false;
    public static final String commonModulePackage = "com.norbelix.module.common";
    public static final String buildType = "release";
    public static final long buildTimestamp = 1752559897510L;
}
