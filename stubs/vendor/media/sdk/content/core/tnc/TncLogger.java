// Stand-in for the content SDK (vendor.media.sdk.content): its TNC event log, to Logcat.
package vendor.media.sdk.content.core.tnc;

import android.util.Log;

public class TncLogger {
    public static void event(String tag, String event, String key, String message, String extra) {
        Log.i(tag, event + " " + key + " " + message + " " + extra);
    }
}
