package app.crash.core.runtime;

/** The crash context's session holder. */
public final class SessionManager {
}
