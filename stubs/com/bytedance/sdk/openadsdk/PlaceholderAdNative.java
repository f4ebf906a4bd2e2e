// Stand-in loader of the ByteDance ad SDK: each load hands back one blank placeholder ad; a request without a code id is an error.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Collections;

class PlaceholderAdNative implements TTAdNative {
    static final int ERROR_NO_CODE_ID = 40006;
    private final Activity activity;

    PlaceholderAdNative(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        listener.onFeedAdLoad(Collections.singletonList(new PlaceholderFeedAd(activity)));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return;
        }
        PlaceholderFullScreenVideoAd ad = new PlaceholderFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }
}
