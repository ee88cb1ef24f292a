/*
 * Contract for reporting errors with a fatal flag, warnings and info messages.
 */
package app.config.holder.log;

public interface Logger {
    void logError(String tag, boolean fatal, Throwable error);

    void logWarning(String key);

    void logInfo(String key);

}
