// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): a native ad with the plain ad's data (see
// standin.PlainAd): the name "Ad", no pictures, no icon. Once registered it reports its showing
// when the container is on screen and a click on any of the given views.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class KsNativeAd extends KsBid {
    /** Not a video: the plain ad has no material of its own. */
    private static final int MATERIAL_NONE = 0;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    KsNativeAd() {
    }

    public String getProductName() {
        return "Ad";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdSourceLogoUrl(int type) {
        return "";
    }

    public int getMaterialType() {
        return MATERIAL_NONE;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                PlainAd.onClick(v, () -> listener.onAdClicked(v, this));
            }
        }
        if (container != null) {
            PlainAd.onShown(container, () -> listener.onAdShow(this));
        }
    }
}
