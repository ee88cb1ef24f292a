// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a splash ad whose view is the plain ad (see
// standin.PlainAd); it stays until it is skipped or its time is over.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.PlainAd;

public class KsSplashScreenAd extends KsBid {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return PlainAd.splash(context, listener::onAdShowStart, listener::onAdClicked, (played, share) -> {
            if (played) {
                listener.onAdShowEnd();
            } else {
                listener.onSkippedAd();
            }
        });
    }
}
