// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): start succeeds once init has been given a config
// with an app id; the loader is there from init on.
package com.kwad.sdk.api;

import android.content.Context;

import standin.PlainAd;

public class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    public static void init(Context context, SdkConfig config) {
        KsAdSDK.config = config;
        loadManager = new KsLoadManager(context.getApplicationContext());
        PlainAd.track(context);
    }

    public static void start() {
        SdkConfig c = config;
        if (c == null || c.startCallback == null) {
            return;
        }
        if (c.appId == null || c.appId.isEmpty()) {
            c.startCallback.onFail(40001, "init was not called with an app id");
        } else {
            c.startCallback.onSuccess();
        }
    }

    /** Null until init. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
