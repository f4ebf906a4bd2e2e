/*
 * Logs activity lifecycle events once registered with an Application. One shared instance logs
 * each event with the activity's class name relative to the package, through an SLF4J logger named
 * "ActivityLifecycle". Saving instance state is the only callback left silent.
 */
package com.elvedex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each activity's lifecycle.
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();
    private final Logger logger = LoggerFactory.getLogger("ActivityLifecycle");

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // SLF4J fills the {} placeholder with the name only when info logging is enabled.
        logger.info("{} created", activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logger.info("{} started", activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logger.info("{} resumed", activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logger.info("{} paused", activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logger.info("{} stopped", activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logger.info("{} destroyed", activity.getLocalClassName());
    }
}
