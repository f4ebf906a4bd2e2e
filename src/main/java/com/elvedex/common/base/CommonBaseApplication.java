package com.elvedex.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the one application reference that every context accessor hands out.
 */
public class CommonBaseApplication extends Application {
    protected static Application application;

    public static Context getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        application = this;
        super.onCreate();
    }
}
