// Stand-in for the Baidu ad SDK (com.baidu.mobads): the interstitial ad's callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}
