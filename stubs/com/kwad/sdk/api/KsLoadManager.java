// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): each load answers, on the main thread, with plain
// ads (see standin.PlainAd), one per ad asked for.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.PlainAd;

/**
 * Unlike the SDK, which fetches ads from its server and can call onError, every load here succeeds
 * without contacting a server, whatever the position id or the start result.
 */
public class KsLoadManager {
    private final Context context;

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onError(int code, String msg);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);

        void onRequestResult(int adNumber);
    }

    KsLoadManager(Context context) {
        this.context = context;
    }

    private static <T> List<T> ads(KsScene scene, Supplier<T> make) {
        List<T> ads = new ArrayList<>();
        // The SDK can return fewer ads than asked for; this stub always returns adNum of them, or
        // one when adNum is below one.
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            ads.add(make.get());
        }
        return ads;
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        PlainAd.onMain(() -> {
            List<KsFullScreenVideoAd> ads = ads(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        PlainAd.onMain(() -> {
            List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        PlainAd.onMain(() -> listener.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        PlainAd.onMain(() -> {
            List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        PlainAd.onMain(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }
}
