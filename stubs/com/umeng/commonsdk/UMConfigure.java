// Stand-in for the Umeng SDK (com.umeng.umsdk:common), whose classes fail the JVM's bytecode check
// (no stack map frames): nothing is sent; from preInit on, MobclickAgent keeps the events in the
// local log <files dir>/standin/umeng.log (see standin.LocalLog).
package com.umeng.commonsdk;

import android.content.Context;

import standin.LocalLog;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context context;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized void preInit(Context context, String appKey, String channel) {
        UMConfigure.context = context.getApplicationContext();
        LocalLog.append(UMConfigure.context, "umeng", "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType,
                                         String pushSecret) {
        UMConfigure.context = context.getApplicationContext();
        LocalLog.append(UMConfigure.context, "umeng",
                "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    /** The context once preInit or init has run, else null (events are then dropped). */
    public static synchronized Context context() {
        return context;
    }

    public static boolean logEnabled() {
        return logEnabled;
    }
}
