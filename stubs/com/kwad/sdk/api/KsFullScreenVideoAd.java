// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a full-screen video ad shown as the plain ad
// (see standin.PlainAd) over the given activity.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.PlainAd;

public class KsFullScreenVideoAd extends KsBid {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayStart();
    }

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored in this stub, while the SDK reads settings such as orientation
     * and sound from it.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        boolean shown = PlainAd.showFullScreen(activity, l::onAdClicked, l::onVideoPlayEnd, (played, share) -> {
            if (!played) {
                l.onSkippedVideo();
            }
            l.onPageDismiss();
        });
        if (shown) {
            l.onVideoPlayStart();
        } else {
            l.onVideoPlayError(-1, 0);
        }
    }
}
