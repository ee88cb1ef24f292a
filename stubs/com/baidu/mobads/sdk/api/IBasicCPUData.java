// Stand-in for the Baidu ad SDK (com.baidu.mobads): one content (CPU) item, the plain ad (see
// standin.PlainAd): type "ad", title "Ad", nothing else. Once registered it reports an
// "impression" when the view is on screen and a "click" on any of the given views.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class IBasicCPUData {
    public interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onAdStatusChanged(String downloadInfo, int status);

        void onNotifyPerformance(String event);

        void onPermissionClose();

        void onPermissionShow();

        void onPrivacyClick();

        void onPrivacyLpClose();
    }

    IBasicCPUData() {
    }

    public String getType() {
        return "ad";
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getAuthor() {
        return "";
    }

    public String getUpdateTime() {
        return "";
    }

    public String getContentClickUrl() {
        return "";
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getHotId() {
        return "";
    }

    public String getHotWord() {
        return "";
    }

    /** No picture. */
    public String getImage() {
        return null;
    }

    public String getThumbUrl() {
        return "";
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    public int getScore() {
        return 0;
    }

    /**
     * Only onNotifyPerformance is ever called here, with "click" or "impression"; unlike the SDK,
     * no download, permission or privacy events reach the other callbacks, and a null callback
     * leaves the views untouched.
     */
    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                           CpuNativeStatusCB callback) {
        if (callback == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                PlainAd.onClick(v, () -> callback.onNotifyPerformance("click"));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                PlainAd.onClick(v, () -> callback.onNotifyPerformance("click"));
            }
        }
        if (view != null) {
            PlainAd.onShown(view, () -> callback.onNotifyPerformance("impression"));
        }
    }
}
