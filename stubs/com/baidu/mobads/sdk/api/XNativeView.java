// Stand-in for the Baidu ad SDK (com.baidu.mobads): the view of a native video ad; render() shows
// the plain ad (see standin.PlainAd), which has no video to play.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int heightDp) {
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        if (item != null && getChildCount() == 0) {
            addView(PlainAd.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
