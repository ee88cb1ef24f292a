/*
 * Adapts an event library's LogTarget to Android logging. Each call turns a java.util.logging
 * Level into an Android priority and sends the text through Logger.logLine under the fixed tag
 * EventBus. A static block records at class load whether android.util.Log can be found.
 */
package logging.android;

import app.log2.Logger;
import app.util2.StringHelper;

import java.util.logging.Level;

import lib.events.logging.LogTarget;

public class AndroidLogger implements LogTarget {
    public static final boolean hasAndroidLog;

    static {
        // Class.forName throws when the class is absent, as on a plain JVM, which leaves found
        // false.
        boolean found = false;
        try {
            Class.forName("android.util.Log");
            found = true;
        } catch (ClassNotFoundException unused) {
        }
        hasAndroidLog = found;
    }

    /**
     * The tag argument is not stored; both log methods use EventBus.
     */
    public AndroidLogger(String tag) {
    }

    // Maps java.util.logging levels onto Android log priorities (VERBOSE..ERROR).
    public final int toAndroidPriority(Level level) {
        // Example: FINEST (300) gives 2, FINE (500) gives 3, INFO (800) gives 4, WARNING (900)
        // gives 5 and SEVERE (1000) gives 6. CONFIG (700) also falls to 3.
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        }
        if (intValue < 900) {
            return 4;
        }
        return intValue < 1000 ? 5 : 6;
    }

    @Override
    public void log(Level level, String message) {
        // Only the Level.OFF constant, compared by reference, is dropped. Otherwise its
        // Integer.MAX_VALUE value would log at priority 6.
        if (level != Level.OFF) {
            Logger.logLine(toAndroidPriority(level), "EventBus", message);
        }
    }

    @Override
    public void log(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            int androidPriority = toAndroidPriority(level);
            // The message, a newline and the throwable's stack trace text go out as one log entry.
            StringBuilder sb = StringHelper.builderOf(message, "\n");
            sb.append(Logger.stackTraceToString(throwable));
            Logger.logLine(androidPriority, "EventBus", sb.toString());
        }
    }
}
