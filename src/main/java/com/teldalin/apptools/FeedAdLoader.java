/*
 * Requests feed ads for one container and shows the first one there. The constructor maps a type
 * name to a slot id and width. load sends buildAdSlot, keeps the first result in feedAd, and
 * bindFeedAd attaches a dislike callback and, for express ads, a render listener that swaps the ad
 * view into the container when rendering succeeds.
 */
package com.teldalin.apptools;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public class FeedAdLoader {

    private Activity      activity;
    private FrameLayout   container;
    private String        codeId;
    private int           imageWidth;
    /**
     * Set from the load callback and read by bindFeedAd and the render listener; null until a
     * non-empty result arrives.
     */
    private TTFeedAd      feedAd = null;
    public  boolean       isLoaded = false;

    public FeedAdLoader(String type, Activity activity, FrameLayout container) {
        this.activity  = activity;
        this.container = container;
        // An unmatched type leaves codeId null and imageWidth 0, and load still runs with those
        // values.
        switch (type) {
            case "ExitApp":
                codeId     = AppIds.getSplashId();
                // With the 1080 default from getScreenWidth, this requests 1080 - 120 = 960.
                imageWidth = ScreenSize.getScreenWidth() - 120;
                break;
            case "HomeSecond":
                codeId     = AppIds.getFeedId();
                // Full screen width, which is 1080 if ScreenSize.initScreenSize has not run.
                imageWidth = ScreenSize.getScreenWidth();
                break;
            case "HomeFirst":
                codeId     = AppIds.getInterstitialId();
                imageWidth = ScreenSize.getScreenWidth();
                break;
        }
    }

    /**
     * Asks for up to three ads at imageWidth with height 0, muted; onFeedAdLoad uses only the
     * first one returned.
     */
    private AdSlot buildAdSlot() {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(imageWidth, 0)
                .setAdCount(3)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .build())
                .build();
    }

    private TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {}
            @Override
            public void onAdShow(TTNativeAd ad) {}
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {}
        };
    }

    /**
     * Choosing a dislike option empties the whole container, not just the ad view.
     */
    private TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {}
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (container != null) container.removeAllViews();
            }
            @Override
            public void onCancel() {}
        };
    }

    private MediationExpressRenderListener createRenderListener() {
        return new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                if (feedAd == null) return;
                View adView = feedAd.getAdView();
                // The ad view is detached from any earlier parent first, because Android's addView
                // throws IllegalStateException for a view that already has a parent.
                ScreenSize.removeFromParent(adView);
                if (container != null) {
                    // Clearing before adding keeps at most one ad view in the container across
                    // repeated renders.
                    container.removeAllViews();
                    container.addView(adView);
                }
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
            @Override
            public void onAdShow() {}
            @Override
            public void onAdClick() {}
        };
    }

    /**
     * Only express ads get a render listener and a render call; for other ads nothing here adds a
     * view to the container.
     */
    private void bindFeedAd() {
        if (feedAd == null) return;
        feedAd.setDislikeCallback(activity, createDislikeCallback());
        MediationNativeManager manager = feedAd.getMediationManager();
        if (manager != null && manager.isExpress()) {
            feedAd.setExpressRenderListener(createRenderListener());
            feedAd.render();
        }
    }

    /**
     * Each call starts a new request; a later result overwrites feedAd and, once rendered,
     * replaces what the container shows.
     */
    public void load() {
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            // Load errors are dropped, and the container keeps its current content.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list ends here without touching feedAd or the container.
                if (ads == null || ads.isEmpty()) return;
                feedAd = ads.get(0);
                bindFeedAd();
                ComplianceInfo compliance = feedAd.getComplianceInfo();
                if (compliance == null) return;
                compliance.getAppName();
                compliance.getAppVersion();
                compliance.getDeveloperName();
                compliance.getPrivacyUrl();
                compliance.getPermissionsMap();
                compliance.getPermissionUrl();
                compliance.getFunctionDescUrl();
            }
        });
    }
}
