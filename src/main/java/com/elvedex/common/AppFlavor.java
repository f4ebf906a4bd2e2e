/*
 * Answers which app flavor is running by comparing a fixed short name with
 * CommonUtils.getAppShort, which takes APP_SHORT from the manifest meta-data and keeps it once
 * found. Each ordinal check simply calls one named check, so both spellings always agree. Without
 * APP_SHORT the short name is empty and every check returns false.
 */
package com.elvedex.common;

import com.elvedex.common.utils.CommonUtils;

/**
 * Flavor checks on the app's short name. The numbered apps are, in order: zhun, hy, ss, ssyb,
 * zao, noads.
 */
public class AppFlavor {
    private static boolean is(String appShort) {
        return appShort.equals(CommonUtils.getAppShort());
    }

    public static boolean isZhunApp() {
        return is("zhun");
    }

    public static boolean isHyApp() {
        return is("hy");
    }

    public static boolean isSsApp() {
        return is("ss");
    }

    public static boolean isSsybApp() {
        return is("ssyb");
    }

    public static boolean isZaoApp() {
        return is("zao");
    }

    public static boolean isNoAdsApp() {
        return is("noads");
    }

    public static boolean isFirstApp() {
        return isZhunApp();
    }

    public static boolean isSecondApp() {
        return isHyApp();
    }

    public static boolean isThirdApp() {
        return isSsApp();
    }

    public static boolean isFourthApp() {
        return isSsybApp();
    }

    public static boolean isFifthApp() {
        return isZaoApp();
    }

    public static boolean isSixthApp() {
        return isNoAdsApp();
    }
}
