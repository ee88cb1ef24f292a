/*
 * Maps an Android log priority onto java.util.logging: Log.INFO goes to the tag-named logger at
 * INFO, and every other priority goes at WARNING.
 */
package app.network.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogger {
    public JulLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(int level, String tag, String msg) {
        Logger c = Logger.getLogger(tag);
        if (level != Log.INFO) {
            c.log(Level.WARNING, msg);
        }
        else {
            c.log(Level.INFO, msg);
        }
    }
}
