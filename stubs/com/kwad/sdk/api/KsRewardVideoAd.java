// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a reward video ad shown as the plain ad (see
// standin.PlainAd) over the given activity; it earns the reward once it has stayed open for
// PlainAd.PLAY_MS.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.PlainAd;

public class KsRewardVideoAd extends KsBid {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardStepVerify(int taskType, int currentTaskStep);

        void onExtraRewardVerify(int extraRewardType);

        void onRewardVerify();
    }

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        boolean shown = PlainAd.showFullScreen(activity, l::onAdClicked, () -> {
            l.onRewardVerify();
            l.onVideoPlayEnd();
        }, (played, share) -> l.onPageDismiss());
        if (shown) {
            l.onVideoPlayStart();
        } else {
            l.onVideoPlayError(-1, 0);
        }
    }
}
