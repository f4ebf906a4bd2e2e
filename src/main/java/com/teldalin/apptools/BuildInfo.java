/*
 * Fixed release-build constants: debugging off, package name and build type.
 */
package com.teldalin.apptools;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.teldalin.apptools";
  public static final String BUILD_TYPE = "release";
}
