// Stand-in for the Baidu ad SDK (com.baidu.mobads): the splash ad's callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();

    void onAdFailed(String error);

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
