/*
 * A LogSink that writes to a LogUtils logger named by a decoded prefix plus the tag, using info
 * for Log.INFO and warn for every other priority.
 */
package app.network.logging;

import android.util.Log;

import app.binding4.LogUtils;

import com.protect.strings.StringDecoder;

public class LogPrinter implements LogSink {
    @Override
    public void log(int level, String tag, String msg) {
        LogUtils.Logger.LogWrapper c = LogUtils.Logger
                .getLogger(StringDecoder.decodeString(new byte[] {}, 102) + tag);
        if (level != Log.INFO) {
            c.warn(msg);
        }
        else {
            c.info(msg);
        }
    }
}
