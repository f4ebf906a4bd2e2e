// Stand-in feed ad of the ByteDance ad SDK: a blank express ad whose view renders at once; tapping its view chooses the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

class PlaceholderFeedAd implements TTFeedAd {
    private final TextView adView;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;

    PlaceholderFeedAd(Activity activity) {
        adView = new TextView(activity);
        adView.setText("广告  ×");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.DKGRAY);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setMinHeight(120);
        adView.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
        });
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return () -> true;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Reports success and a show at once, with the view's current size, which is zero before
     * layout, instead of rendering the express ad as the SDK does.
     */
    @Override
    public void render() {
        if (renderListener != null) {
            renderListener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
            renderListener.onAdShow();
        }
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return null;
    }
}
