// Stand-in for the GDT ad SDK (com.qq.e): an interstitial that loads a plain ad (see
// standin.PlainAd) and shows it full screen over the given activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import standin.PlainAd;

public class UnifiedInterstitialAD implements IBidding {
    /** The price of the ad, as a field: the plain ad has none (-1). */
    public final int eCPM = -1;

    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
        PlainAd.track(activity);
    }

    public void loadAD() {
        PlainAd.onMain(() -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!loaded) {
            listener.onNoAD(new AdError(4014, "no ad loaded"));
            return;
        }
        boolean shown = PlainAd.showFullScreen(activity, listener::onADClicked, null,
                (played, share) -> listener.onADClosed());
        if (!shown) {
            listener.onNoAD(new AdError(4015, "no activity to show the ad on"));
            return;
        }
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public boolean isValid() {
        return loaded;
    }

    public int getECPM() {
        return eCPM;
    }

    public void destroy() {
        loaded = false;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
