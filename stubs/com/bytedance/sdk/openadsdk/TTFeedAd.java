// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a feed ad whose view is the
// plain ad (see standin.PlainAd). Once registered it reports its showing when the container is on
// screen and a click on any of the given views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.PlainAd;

public class TTFeedAd extends TTNativeAd implements TTClientBidding {
    private final Context context;
    private final int width;
    private final int height;
    private View adView;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    TTFeedAd(Context context, int width, int height) {
        this.context = context;
        this.width = width > 0 ? width : 640;
        this.height = height > 0 ? height : 320;
    }

    public View getAdView() {
        if (adView == null) {
            adView = PlainAd.view(context);
        }
        return adView;
    }

    /** The size asked for in the slot (640x320 when it named none). */
    public int getAdViewWidth() {
        return width;
    }

    public int getAdViewHeight() {
        return height;
    }

    /** Kept, but the plain ad has no video, so it is never called. */
    public void setVideoAdListener(VideoAdListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, creativeViews, null, listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View otherCreativeView, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                PlainAd.onClick(v, () -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                PlainAd.onClick(v, () -> listener.onAdCreativeClick(v, this));
            }
        }
        PlainAd.onClick(otherCreativeView, () -> listener.onAdCreativeClick(otherCreativeView, this));
        if (container != null) {
            PlainAd.onShown(container, () -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        adView = null;
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }
}
