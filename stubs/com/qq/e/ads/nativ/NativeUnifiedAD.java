// Stand-in for the GDT ad SDK (com.qq.e): loads native ads, each a plain ad (see standin.PlainAd).
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.PlainAd;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * This stub always loads at least one ad, even for a count of zero, where GDT can call onNoAD
     * instead.
     */
    public void loadData(int count) {
        PlainAd.onMain(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(ads);
        });
    }
}
