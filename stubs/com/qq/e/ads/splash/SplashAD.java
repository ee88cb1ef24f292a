// Stand-in for the GDT ad SDK (com.qq.e): a splash ad that loads a plain ad (see standin.PlainAd)
// and shows it in the given container until it is skipped or its time is over.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import standin.PlainAd;

public class SplashAD implements IBidding {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;
    private long expiresAt;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
        PlainAd.track(context);
    }

    public void fetchFullScreenAdOnly() {
        PlainAd.onMain(() -> {
            loaded = true;
            // a loaded ad is good for 30 minutes
            expiresAt = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoaded(expiresAt);
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        if (!isValid() || container == null) {
            PlainAd.onMain(() -> listener.onNoAD(new AdError(4005, "no ad loaded or no container")));
            return;
        }
        loaded = false;
        View view = PlainAd.splash(container.getContext(), () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(PlainAd.PLAY_MS);
        }, listener::onADClicked, (played, share) -> listener.onADDismissed());
        container.addView(view);
    }

    public boolean isValid() {
        return loaded && SystemClock.elapsedRealtime() < expiresAt;
    }

    /** The price of the ad: the plain ad has none (-1). */
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
