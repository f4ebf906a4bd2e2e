/*
 * Loads one full-screen video ad and shows it as soon as the SDK reports it cached. loadAndShow
 * sends the slot from buildAdSlot. The cached callback that carries the ad hands it to showAd,
 * which installs an interaction listener and then displays the ad in the given activity.
 */
package com.teldalin.apptools;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class FullScreenAdHelper {

    /**
     * A new slot is built on every call, reading the full-screen id from AppIds each time and
     * muting through the mediation slot.
     */
    public static AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(AppIds.getFullScreenId())
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build())
                .build();
    }

    public static void loadAndShow(Activity activity) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Errors are dropped, so a failed load shows nothing.
            @Override
            public void onError(int code, String msg) {
            }

            // Of the three success callbacks, only this one, which carries the cached ad, leads to
            // display; the load callback and the no-argument cached callback do nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                showAd(activity, ad);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    private static void showAd(Activity activity, TTFullScreenVideoAd ad) {
        if (activity == null || ad == null) {
            return;
        }
        // The listener is installed before showFullScreenVideoAd so that onAdShow is already in
        // place when display begins.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                MediationBaseManager baseManager = ad.getMediationManager();
                if (baseManager != null && baseManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo showEcpm = baseManager.getShowEcpm();
                    showEcpm.getEcpm();
                    showEcpm.getSdkName();
                    showEcpm.getSlotId();
                }

            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
