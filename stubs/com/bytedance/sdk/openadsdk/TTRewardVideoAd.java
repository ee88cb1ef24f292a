// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a reward video ad shown as the
// plain ad (see standin.PlainAd) over the given activity; it earns the reward once it has stayed
// open for PlainAd.PLAY_MS.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public class TTRewardVideoAd implements TTClientBidding {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Kept, but the plain ad offers no second play, so it is never called. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /** No price or other extra: an empty map. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        boolean shown = PlainAd.showFullScreen(activity != null ? activity : PlainAd.currentActivity(),
                () -> {
                    if (l != null) {
                        l.onAdVideoBarClick();
                    }
                }, () -> {
                    if (l != null) {
                        l.onVideoComplete();
                        l.onRewardVerify(true, 0, "", 0, "");
                        l.onRewardArrived(true, 0, new Bundle());
                    }
                }, (played, share) -> {
                    if (l != null) {
                        if (!played) {
                            l.onSkippedVideo();
                        }
                        l.onAdClose();
                    }
                });
        if (shown && l != null) {
            l.onAdShow();
        }
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }
}
