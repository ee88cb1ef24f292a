// Stand-in for the Baidu ad SDK (com.baidu.mobads): a native ad with the plain ad's data (see
// standin.PlainAd): the title "Ad", no pictures, no icon, no price. Once registered it reports its
// exposure when the container is on screen and a click on any of the given views.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class NativeResponse {
    /** The price level, as a field: the plain ad has none (""). */
    public final String eCPMLevel = "";

    public enum MaterialType {
        NORMAL, VIDEO
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    NativeResponse() {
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

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                PlainAd.onClick(v, listener::onAdClick);
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                PlainAd.onClick(v, listener::onAdClick);
            }
        }
        if (container != null) {
            PlainAd.onShown(container, listener::onADExposed);
        }
    }
}
