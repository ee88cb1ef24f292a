package app.crash.core.runtime;

/** Records crashes for the crash context; made once, on first use. */
public final class CrashRecorder {
}
