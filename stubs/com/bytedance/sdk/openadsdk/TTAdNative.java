// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): each load answers, on the main
// thread, with one plain ad (see standin.PlainAd) per ad asked for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.PlainAd;

public class TTAdNative {
    private final Context context;

    public interface CSJSplashAdListener {
        void onSplashLoadFail(CSJAdError error);

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * timeoutMillis is ignored and both success callbacks fire together; the SDK can instead
     * report a load or render failure.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        PlainAd.onMain(() -> {
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlainAd.onMain(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlainAd.onMain(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        PlainAd.onMain(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            // At least one ad even for adCount 0 or below; adCount 3 gives three, while the SDK
            // may fill fewer or call onError.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTFeedAd(context, slot.imageWidth, slot.imageHeight));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        PlainAd.onMain(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
