// Stand-in for the Baidu ad SDK (com.baidu.mobads): a reward video ad that loads a plain ad (see
// standin.PlainAd) and shows it over the resumed activity; it earns the reward once it has stayed
// open for PlainAd.PLAY_MS.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.PlainAd;

public class RewardVideoAd extends BdBid {
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
        PlainAd.track(context);
    }

    public void load() {
        PlainAd.onMain(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        boolean shown = PlainAd.showFullScreen(PlainAd.currentActivity(), listener::onAdClick, () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
        }, (played, share) -> {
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
