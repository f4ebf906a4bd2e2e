package com.elvedex.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the application id and build time, and runs initDelayed on the main thread once start-up
 * is over.
 */
public class BaseApplication extends CommonBaseApplication {
    public static String applicationId;
    protected static Logger logger = LoggerFactory.getLogger("BaseApplication");
    private static long buildTime;

    public static Context getAppContext() {
        return application;
    }

    public static BaseApplication getInstance() {
        return (BaseApplication) application;
    }

    public static long getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(long time) {
        buildTime = time;
    }

    public void initCommon() {
        new Handler(Looper.getMainLooper()).post(this::initDelayed);
    }

    public void initDelayed() {
    }
}
