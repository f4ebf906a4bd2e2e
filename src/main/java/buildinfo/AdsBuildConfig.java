/*
 * Fixed build-time constants: build type, SDK name, vendor, version name and code, two scope
 * labels and the package name. PACKAGE_NAME_LEGACY holds the same string as PACKAGE_NAME, and
 * IS_DEBUG is false, matching the release build type.
 */
package buildinfo;

/**
 * Describing build-time constants.
 */
public final class AdsBuildConfig {
    public static final String BUILD_TYPE = "release";

    public static final String SDK_NAME = "huaweiBusinessSecurity";

    public static final String VENDOR = "huawei";

    public static final String VERSION_NAME = "3.4.49.301";

    public static final String SCOPE_BUSINESS = "business";

    public static final String SCOPE_SECURITY = "security";

    public static final String PACKAGE_NAME = "com.huawei.openalliance.adscore";

    public static final int VERSION_CODE = 30449301;

    /**
     * @deprecated use {@link AdsBuildConfig#PACKAGE_NAME}
     */
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.huawei.openalliance.adscore";

    public static final boolean IS_DEBUG = false;
}
