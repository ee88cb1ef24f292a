// Stand-in for the Baidu ad SDK (com.baidu.mobads): a splash ad that loads a plain ad (see
// standin.PlainAd) and shows it in the given container until it is skipped or its time is over.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.PlainAd;

public class SplashAd extends BdBid {
    private final SplashInteractionListener listener;
    private boolean loaded;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAd.onMain(() -> {
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onAdFailed("no ad loaded or no container");
            return;
        }
        loaded = false;
        view = PlainAd.splash(container.getContext(), listener::onAdPresent, listener::onAdClick,
                (played, share) -> listener.onAdDismissed());
        container.addView(view);
    }

    public void destroy() {
        loaded = false;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
