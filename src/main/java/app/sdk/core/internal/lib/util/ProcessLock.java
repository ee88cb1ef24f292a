package app.sdk.core.internal.lib.util;

/** The lock (its class) that guards reading the config shared between processes. */
public final class ProcessLock {
    private ProcessLock() {
    }
}
