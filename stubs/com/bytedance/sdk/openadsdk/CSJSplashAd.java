// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is the
// plain ad (see standin.PlainAd); it stays until it is skipped or its time is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public class CSJSplashAd implements TTClientBidding {
    private final Context context;
    private SplashAdListener listener;
    private View view;

    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = PlainAd.splash(context, () -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            }, () -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            }, (played, share) -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 0);
                }
            });
        }
        return view;
    }

    /** No price or other extra: an empty map. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }
}
