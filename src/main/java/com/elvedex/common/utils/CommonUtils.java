/*
 * Static helpers for app identity and feature switches. The channel and short name come from
 * manifest meta-data, read by init through the application context that BaseApplication exposes,
 * and are cached in static fields; each getter calls init again while its field is still null.
 * Version lookups return an empty string or 0 when the package manager cannot find this package.
 * Time-based switches compare the current clock with the build time BaseApplication holds.
 */
package com.elvedex.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elvedex.common.base.BaseApplication;

import java.util.Collection;

public class CommonUtils {
    private static final String USER_PROTOCOL_URL = "file:///android_asset/user_protocol.html";
    private static final String PRIVACY_PROTOCOL_URL = "file:///android_asset/privacy_protocol.html";
    private static String channel;
    private static String appShort;
    private static boolean configLoaded;

    /**
     * Reads the channel and the app's short name from the manifest meta-data.
     */
    public static void init() {
        Context context = BaseApplication.getAppContext();
        // init always refreshes both fields together, so a call made from getChannel also reloads
        // the short name.
        channel = getMetaData(context, "UMENG_CHANNEL");
        appShort = getMetaData(context, "APP_SHORT");
    }

    public static String getChannel() {
        if (channel == null) init();
        return channel;
    }

    /**
     * One of "zao", "hy", "zhun", "ss", "ssyb" or "noads"; never null.
     */
    public static String getAppShort() {
        if (appShort == null) init();
        // Missing APP_SHORT meta-data falls back to an empty string, and init then runs again on
        // each call.
        return appShort == null ? "" : appShort;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle or key gives null; other values come back as their
            // toString, so an integer entry 5 becomes "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * The purpose of the location permission is always explained before it is asked for.
     */
    public static boolean needPermissionNotice() {
        return true;
    }

    public static boolean needPermissionNoticeStrict() {
        return true;
    }

    public static boolean isAutoLocateEnabled() {
        return true;
    }

    public static String getUserProtocolUrl() {
        return USER_PROTOCOL_URL;
    }

    public static String getPrivacyProtocolUrl() {
        return PRIVACY_PROTOCOL_URL;
    }

    /**
     * True while fewer than the given hours have passed since the build time.
     */
    public static boolean isWithinHours(int hours) {
        // Multiplies in long arithmetic: 72 hours gives 72 × 3,600,000 = 259,200,000 ms. If
        // setBuildTime was never called the build time is 0, the elapsed value is the whole
        // current epoch time, and the result is false.
        return System.currentTimeMillis() - BaseApplication.getBuildTime() < hours * 60L * 60L * 1000L;
    }

    /**
     * News is held back during the same 72-hour window as the other switches.
     */
    public static boolean isNewsAllowed() {
        // Returns true once 72 hours or more have passed since the build time.
        return !isWithinHours(72);
    }

    public static void markConfigLoaded() {
        // Nothing in this class sets the flag back to false, so it stays set for the life of the
        // process.
        configLoaded = true;
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }
}
