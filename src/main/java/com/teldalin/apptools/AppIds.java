/*
 * Maps the running app's short name, from CommonUtils.getAppShort, to ad slot ids, with one getter
 * per slot kind. Each getter re-reads the short name, switches on it, stores the match in its own
 * static field and returns that field, so the field holds the last value returned. FeedAdLoader
 * uses the splash, interstitial and feed ids, and FullScreenAdHelper uses the full-screen id.
 */
package com.teldalin.apptools;

import com.elvedex.common.utils.CommonUtils;

public class AppIds {
    /**
     * Each of these fields is written on every call of its getter before being returned, so no
     * getter serves a stored value without recomputing it.
     */
    private static String appId;
    private static String splashId;
    private static String interstitialId;
    private static String feedId;
    private static String fullScreenId;
    private static String rewardId;

    /**
     * Five short names are recognised: zao, hy, zhun, ss and ssyb. Any other name falls to the
     * default and yields an empty string, and a null short name makes the string switch throw
     * NullPointerException.
     */
    public static String getAppId() {
        String appShort = CommonUtils.getAppShort();
        // Matching is exact and case-sensitive, as a String switch compares with equals.
        switch (appShort) {
            case "zao":
                appId = "YOUR_ZAO_APP_ID";
                break;
            case "hy":
                appId = "YOUR_HY_APP_ID";
                break;
            case "zhun":
                appId = "YOUR_ZHUN_APP_ID";
                break;
            case "ss":
                appId = "YOUR_SS_APP_ID";
                break;
            case "ssyb":
                appId = "YOUR_SSYB_APP_ID";
                break;
            default:
                appId = "";
        }

        return appId;
    }


    /**
     * Uses the same switch as getAppId; FeedAdLoader reads this id for its ExitApp type.
     */
    public static String getSplashId() {
        String appShort = CommonUtils.getAppShort();
        switch (appShort) {
            case "zao":
                splashId = "YOUR_ZAO_SPLASH_ID";
                break;
            case "hy":
                splashId = "YOUR_HY_SPLASH_ID";
                break;
            case "zhun":
                splashId = "YOUR_ZHUN_SPLASH_ID";
                break;
            case "ss":
                splashId = "YOUR_SS_SPLASH_ID";
                break;
            case "ssyb":
                splashId = "YOUR_SSYB_SPLASH_ID";
                break;
            default:
                splashId = "";
        }
        return splashId;
    }

    /**
     * FeedAdLoader reads this id for its HomeFirst type.
     */
    public static String getInterstitialId() {
        String appShort = CommonUtils.getAppShort();
        switch (appShort) {
            case "zao":
                interstitialId = "YOUR_ZAO_INTERSTITIAL_ID";
                break;
            case "hy":
                interstitialId = "YOUR_HY_INTERSTITIAL_ID";
                break;
            case "zhun":
                interstitialId = "YOUR_ZHUN_INTERSTITIAL_ID";
                break;
            case "ss":
                interstitialId = "YOUR_SS_INTERSTITIAL_ID";
                break;
            case "ssyb":
                interstitialId = "YOUR_SSYB_INTERSTITIAL_ID";
                break;
            default:
                interstitialId = "";
        }
        return interstitialId;
    }

    /**
     * FeedAdLoader reads this id for its HomeSecond type.
     */
    public static String getFeedId() {
        String appShort = CommonUtils.getAppShort();
        switch (appShort) {
            case "zao":
                feedId = "YOUR_ZAO_FEED_ID";
                break;
            case "hy":
                feedId = "YOUR_HY_FEED_ID";
                break;
            case "zhun":
                feedId = "YOUR_ZHUN_FEED_ID";
                break;
            case "ss":
                feedId = "YOUR_SS_FEED_ID";
                break;
            case "ssyb":
                feedId = "YOUR_SSYB_FEED_ID";
                break;
            default:
                feedId = "";
        }
        return feedId;
    }

    /**
     * Read by FullScreenAdHelper.buildAdSlot each time a full-screen slot is built.
     */
    public static String getFullScreenId() {
        String appShort = CommonUtils.getAppShort();
        switch (appShort) {
            case "zao":
                fullScreenId = "YOUR_ZAO_FULLSCREEN_ID";
                break;
            case "hy":
                fullScreenId = "YOUR_HY_FULLSCREEN_ID";
                break;
            case "zhun":
                fullScreenId = "YOUR_ZHUN_FULLSCREEN_ID";
                break;
            case "ss":
                fullScreenId = "YOUR_SS_FULLSCREEN_ID";
                break;
            case "ssyb":
                fullScreenId = "YOUR_SSYB_FULLSCREEN_ID";
                break;
            default:
                fullScreenId = "";
        }
        return fullScreenId;
    }
    /**
     * Only zao has a reward id; hy, zhun, ss, ssyb and unknown names all return an empty string.
     */
    public static String getRewardId() {
        String appShort = CommonUtils.getAppShort();
        switch (appShort) {
            case "zao":
                rewardId = "YOUR_ZAO_REWARD_ID";
                break;
            case "hy":
                rewardId = "";
                break;
            case "zhun":
                rewardId = "";
                break;
            case "ss":
                rewardId = "";
                break;
            case "ssyb":
                rewardId = "";
                break;
            default:
                rewardId = "";
        }
        return rewardId;
    }

}
