package lib.events.logging;

/** A log handler of a {@link logging.api.LoggerConfig}. */
public interface AdHostBinding {
}
