/*
 * Fixed build constants for a release build; Java inlines these compile-time values into callers.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.norbelix.module.admodel";
  public static final String BUILD_TYPE = "release";
  public static final long BUILD_TIMESTAMP = 1714033519145L;
}
