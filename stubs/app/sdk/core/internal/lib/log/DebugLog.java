// Stand-in for the content SDK's internals (app.sdk.core.internal.lib): its debug log, on android.util.Log.
package app.sdk.core.internal.lib.log;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {}

    public static void d(String tag, String message, Throwable tr) {
        Log.d(tag, message, tr);
    }
}
