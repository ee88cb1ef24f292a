// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): start succeeds once init has
// been given a config with an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.PlainAd;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static TTAdConfig config;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        PlainAd.track(context);
    }

    /**
     * Unlike the SDK, whose start does its own setup before reporting, this stub only checks that
     * an app id was given and answers at once.
     */
    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            started = false;
            callback.fail(4000, "init was not called with an app id");
        } else {
            started = true;
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
