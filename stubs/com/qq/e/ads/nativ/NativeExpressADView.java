// Stand-in for the GDT ad SDK (com.qq.e): an express ad's view. render() fills it with the plain ad
// (see standin.PlainAd) and a close mark; it reports its exposure when on screen, a click on the
// ad, and its closing.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.IBidding;

import standin.PlainAd;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData();
    private boolean valid = true;
    private boolean rendered;

    /** What the view shows: the plain ad, which has no price. */
    public static class AdData {
        public int getECPM() {
            return -1;
        }
    }

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        if (rendered) {
            return;
        }
        rendered = true;
        float dp = getResources().getDisplayMetrics().density;
        int height = size != null && size.height > 0 ? (int) (size.height * dp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(PlainAd.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
        PlainAd.onClick(getChildAt(0), () -> listener.onADClicked(this));
        TextView close = new TextView(getContext());
        close.setText("\u2715");
        close.setPadding(16, 16, 16, 16);
        close.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            listener.onADClosed(this);
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        PlainAd.onShown(this, () -> listener.onADExposure(this));
        PlainAd.onMain(() -> listener.onRenderSuccess(this));
    }

    public boolean isValid() {
        return valid;
    }

    public void destroy() {
        valid = false;
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
