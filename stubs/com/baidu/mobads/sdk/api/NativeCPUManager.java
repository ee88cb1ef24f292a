// Stand-in for the Baidu ad SDK (com.baidu.mobads): a content (CPU) load answers, on the main
// thread, with one plain item (see IBasicCPUData).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.PlainAd;

public class NativeCPUManager {
    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int errorCode);

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener callback);

        void onExitLp();

        void onDisLikeAdClick(int reason, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** Where a content page's event answers go back (the plain item has no pages). */
    public interface DataPostBackListener {
    }

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        PlainAd.onMain(() -> listener.onAdLoaded(Collections.singletonList(new IBasicCPUData())));
    }
}
