// Stand-in for the Baidu ad SDK (com.baidu.mobads): an interstitial that loads a plain ad (see
// standin.PlainAd) and shows it full screen over the activity it was made with (else the resumed one).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.PlainAd;

public class ExpressInterstitialAd extends BdBid {
    private final Context context;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        PlainAd.track(context);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAd.onMain(() -> {
            loaded = true;
            if (listener != null) {
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void show() {
        ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        if (!loaded) {
            l.onAdFailed(-1, "no ad loaded");
            return;
        }
        Activity activity = context instanceof Activity && !((Activity) context).isFinishing()
                ? (Activity) context : PlainAd.currentActivity();
        if (!PlainAd.showFullScreen(activity, l::onAdClick, null, (played, share) -> l.onAdClose())) {
            l.onADExposureFailed();
            return;
        }
        loaded = false;
        l.onADExposed();
    }
}
