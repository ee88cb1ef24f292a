/*
 * Listens for one broadcast action, logs each match, and asks WallpaperMonitor to check the
 * wallpaper at most once per 500 ms. The throttle timestamp is kept on the receiver instance, so
 * it only limits broadcasts that reach the same receiver object.
 */
package app.push.common.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.q.bdo.StringDecoder;

import app.common.strings.StringCodec;
import app.log2.Logger;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Starts at zero, so the first matching broadcast always passes the 500 ms check.
     */
    private long lastReceiveTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a null action skips the log and the check.
        String action = intent != null ? intent.getAction() : null;
        if (action != null && action.equals(StringDecoder.decode(new byte[]{}, 18))) {
            Logger.logInfoLine(StringCodec.decode(new byte[]{}, 150));
            // Ignore repeated broadcasts arriving within 500 ms
            if (System.currentTimeMillis() - lastReceiveTime > 500L) {
                WallpaperMonitor.INSTANCE.checkWallpaper();
                // The time is read again after checkWallpaper returns, so the 500 ms window starts
                // when the check ends.
                lastReceiveTime = System.currentTimeMillis();
            }
        }
    }
}
