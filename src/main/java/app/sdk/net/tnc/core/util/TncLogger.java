package app.sdk.net.tnc.core.util;

import app.log2.Logger;

/** Log lines of the TNC code: class, method, message and two values. */
public final class TncLogger {
    private TncLogger() {
    }

    public static void log(String className, String method, Object message, Object value, Object value2) {
        Logger.logD(className, method + " " + message + " " + value + " " + value2);
    }

    public static void logError(String className, String method, String message, Throwable error) {
        Logger.logError(className, method + " " + message, error);
    }
}
