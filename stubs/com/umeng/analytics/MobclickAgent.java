// Stand-in for the Umeng SDK (com.umeng.umsdk:common): events go to the local log
// <files dir>/standin/umeng.log once UMConfigure has been (pre)initialised; before that they are
// dropped, as nothing could report them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;
import java.util.TreeMap;

import standin.LocalLog;

public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> params) {
        record(eventId, params);
    }

    private static void record(String eventId, Map<String, ?> params) {
        Context context = UMConfigure.context();
        String line = "event " + eventId + (params == null ? "" : " " + new TreeMap<>(params));
        if (context == null) {
            if (UMConfigure.logEnabled()) {
                Log.w("MobclickAgent", "not initialised, dropped: " + line);
            }
            return;
        }
        LocalLog.append(context, "umeng", line);
    }
}
