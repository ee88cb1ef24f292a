// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a native ad's data, that of the
// plain ad (see standin.PlainAd): the title "Ad", no pictures, no icon, no logo, no price.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    /** The plain ad's content is its view (see getAdView in TTFeedAd). */
    static final int IMAGE_MODE_VIEW = 5;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd() {
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public int getImageMode() {
        return IMAGE_MODE_VIEW;
    }

    /** 0: the plain ad leads nowhere (no landing page, no download). */
    public int getInteractionType() {
        return 0;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    /** No price or other extra: an empty map. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
