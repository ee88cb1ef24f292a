package lib.events.logging;

import java.util.logging.Level;

/** Where the event bus writes its log lines. */
public interface LogTarget {
    void log(Level level, String message);

    void log(Level level, String message, Throwable throwable);
}
