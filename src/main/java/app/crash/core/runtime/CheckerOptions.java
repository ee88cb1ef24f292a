package app.crash.core.runtime;

/** Options of a {@link StateChecker}; the crash context uses the defaults. */
public final class CheckerOptions {
}
