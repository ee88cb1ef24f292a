// Stand-in for the content SDK (vendor.media.sdk.content): its debug log, to Logcat while enabled.
package vendor.media.sdk.content.core.common;

import android.util.Log;

public class DebugLog {
    public static boolean enabled;

    public static void log(String tag, String msg, Throwable tr) {
        if (enabled) {
            Log.d(tag, msg, tr);
        }
    }
}
