package app.network.logging;

import okhttp3.internal.platform.Platform;

/**
 * sink that accepts log messages.
 */
public interface LogSink {
    /**
     * default sink, passes message and priority on without the tag
     */
    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int priority, String tag, String message) {
            Platform.get().log(message, priority, null);
        }
    };

    void log(int priority, String tag, String message);
}
