/*
 * Gates ad display behind one static enabled flag. Each show method checks isEnabled, then either
 * builds a FeedAdLoader for a named feed slot or hands off to FullScreenAdHelper.
 * NtpTime.updateAdEnabled writes the flag, so its result decides whether later show calls do
 * anything.
 */
package com.teldalin.apptools;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.elvedex.common.base.CommonBaseApplication;

public class AdManager {

    public static boolean isInitialized = false;
    public static boolean isSplashShown = false;
    public static boolean isFullScreenShown = false;
    public static long    lastShowTime  = 0L;
    public static boolean pendingShow    = false;
    /**
     * Starts true, so show calls work until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    public static void preloadAds(Context context) {
    }

    public static void resumePending() {
        if (!pendingShow) return;
        preloadAds(CommonBaseApplication.getContext());
    }


    /**
     * Each call builds and loads a fresh FeedAdLoader; nothing is cached between calls.
     */
    public static void showExitAd(Activity activity, FrameLayout container) {
        if (isEnabled()) {
            new FeedAdLoader("ExitApp", activity, container).load();
        }
    }

    public static void showHomeFirstAd(Activity activity, FrameLayout container) {
        if (isEnabled()) {
            new FeedAdLoader("HomeFirst", activity, container).load();
        }
    }

    public static void showHomeSecondAd(Activity activity, FrameLayout container) {
        if (isEnabled()) {
            new FeedAdLoader("HomeSecond", activity, container).load();
        }
    }

    public static void showFullScreenAd(Activity activity) {
        if (isEnabled()) {
            FullScreenAdHelper.loadAndShow(activity);
        }
    }
}
