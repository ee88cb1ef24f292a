package app.crash.core.state;

/** Whether a crash is being handled: in the process, and on the current thread. */
public final class CrashFlags {
    public static volatile boolean crashing;
    public static final ThreadLocal<Boolean> threadCrashing = new ThreadLocal<>();

    private CrashFlags() {
    }
}
