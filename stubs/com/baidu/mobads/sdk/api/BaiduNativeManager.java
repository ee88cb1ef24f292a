// Stand-in for the Baidu ad SDK (com.baidu.mobads): a feed load answers, on the main thread, with
// one plain ad (see standin.PlainAd).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        PlainAd.onMain(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())));
    }
}
