// Stand-in for the GDT ad SDK (com.qq.e): one native ad, the plain ad (see standin.PlainAd): the
// title "Ad", no pictures, no video. Once bound to a container it reports its exposure when the
// container is on screen and a click on any of the given views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class NativeUnifiedADData implements IBidding {
    /** The plain ad is one picture-less image ad. */
    private static final int PATTERN_IMAGE = 1;

    private NativeADEventListener eventListener;
    private boolean valid = true;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getButtonText() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public int getECPM() {
        return -1;
    }

    public boolean isValid() {
        return valid;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /** There is no picture to load: each view shows the default image. */
    public void bindImageViews(List<ImageView> views, int defaultImageRes) {
        for (ImageView v : views) {
            v.setImageResource(defaultImageRes);
        }
    }

    /** There is no video: the media view shows the plain ad's box. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(PlainAd.view(mediaView.getContext()), new FrameLayout.LayoutParams(-1, -1));
    }

    /** Adds the "Ad" mark at logoParams, and reports exposure and clicks to the event listener. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        container.addView(PlainAd.view(context), logoParams);
        PlainAd.onShown(container, () -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
        if (clickViews != null) {
            for (View v : clickViews) {
                PlainAd.onClick(v, () -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
    }

    public void destroy() {
        valid = false;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
