// Stand-in for the GDT ad SDK (com.qq.e): a reward video that loads a plain ad (see
// standin.PlainAd) and shows it full screen over the resumed activity; it counts as watched, and
// earns the reward, once it has stayed open for PlainAd.PLAY_MS.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

import standin.PlainAd;

public class RewardVideoAD implements IBidding {
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
        PlainAd.track(context);
    }

    public void loadAD() {
        PlainAd.onMain(() -> {
            loaded = true;
            listener.onADLoad();
        });
    }

    public void showAD() {
        if (!loaded) {
            listener.onError(new AdError(4014, "no ad loaded"));
            return;
        }
        boolean shown = PlainAd.showFullScreen(PlainAd.currentActivity(), listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        }, (played, share) -> listener.onADClose());
        if (!shown) {
            listener.onError(new AdError(4015, "no activity to show the ad on"));
            return;
        }
        loaded = false;
        listener.onADShow();
        listener.onADExpose();
    }

    public boolean isValid() {
        return loaded;
    }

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
