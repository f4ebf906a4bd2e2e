// Stand-in for the ByteDance ad SDK's loader interface with its two listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Holds only two loads; the SDK's loader also loads splash ads.
 */
public interface TTAdNative {
    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
