/*
 * Exposes a logger setup's handler bindings, its logger class and a parent configuration.
 */
package logging.api;

import lib.events.logging.AdHostBinding;

public interface LoggerConfig {
    AdHostBinding[] getHandlers();

    Class<?> getLoggerClass();

    LoggerConfig getParent();
}
