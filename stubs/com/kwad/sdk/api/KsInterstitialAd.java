// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): an interstitial shown as the plain ad (see
// standin.PlainAd) over the given activity.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.PlainAd;

public class KsInterstitialAd extends KsBid {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // The play config is ignored, and on success this stub gives no video start or end
        // callbacks, which the SDK sends for video interstitials.
        boolean shown = PlainAd.showFullScreen(activity, l::onAdClicked, null, (played, share) -> l.onAdClosed());
        if (shown) {
            l.onAdShow();
        } else {
            l.onVideoPlayError(-1, 0);
        }
    }
}
