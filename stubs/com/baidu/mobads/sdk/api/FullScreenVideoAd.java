// Stand-in for the Baidu ad SDK (com.baidu.mobads): a full-screen video ad that loads a plain ad
// (see standin.PlainAd) and shows it over the resumed activity.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.PlainAd;

/**
 * Loads answer at once without a network request, so onAdFailed comes only from show(), and the
 * video download callbacks are never called.
 */
public class FullScreenVideoAd extends BdBid {
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
        PlainAd.track(context);
    }

    public void load() {
        PlainAd.onMain(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        boolean shown = PlainAd.showFullScreen(PlainAd.currentActivity(), listener::onAdClick, listener::playCompletion,
                (played, share) -> {
                    if (!played) {
                        listener.onAdSkip(share);
                    }
                    listener.onAdClose(share);
                });
        if (!shown) {
            listener.onAdFailed("no activity to show the ad on");
            return;
        }
        loaded = false;
        listener.onAdShow();
    }
}
