// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a full-screen video ad shown
// as the plain ad (see standin.PlainAd) over the given activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public class TTFullScreenVideoAd implements TTClientBidding {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No price or other extra: an empty map. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        boolean shown = PlainAd.showFullScreen(activity != null ? activity : PlainAd.currentActivity(),
                () -> {
                    if (l != null) {
                        l.onAdVideoBarClick();
                    }
                }, () -> {
                    if (l != null) {
                        l.onVideoComplete();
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

    /**
     * Bid results are dropped in this stub, while the SDK passes them on for client bidding.
     */
    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }
}
