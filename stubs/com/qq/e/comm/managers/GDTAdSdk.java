// Stand-in for the GDT ad SDK (com.qq.e): start succeeds once the SDK has been given an app id.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.PlainAd;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.appId = appId;
        PlainAd.track(context);
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called with an app id"));
        } else {
            listener.onStartSuccess();
        }
    }
}
