// Stand-in for the GDT ad SDK (com.qq.e): loads express ads, each a view with the plain ad (see
// standin.PlainAd).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.PlainAd;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    /**
     * This stub always succeeds and gives at least one view, even for a count of zero or less. The
     * GDT SDK can instead report onNoAD when no ad fills.
     */
    public void loadAD(int count) {
        PlainAd.onMain(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, size, listener));
            }
            listener.onADLoaded(views);
        });
    }
}
