/*
 * Sends router messages to the Android log under each instance's tag, joining a message and its
 * values into one line; toast shows text through the application held by AppHolder.
 */
package app.util4;

import android.util.Log;
import android.widget.Toast;

import app.binding.app.AppHolder;

/** The router's log: a message and its values on one line. */
public final class Logger {
    public static final Logger DEFAULT = new Logger("Router");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private static String line(String message, Object... args) {
        // String.valueOf turns a null message into "null", and each value follows after one space,
        // so line("Go", 1, null) gives "Go 1 null".
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }

    /** Shows the message in a short toast. */
    public static void toast(String message) {
        Toast.makeText(AppHolder.application, message, Toast.LENGTH_SHORT).show();
    }

    public void debug(String message, Object... args) {
        Log.d(tag, line(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, line(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, line(message, args));
    }
}
