/*
 * Keeps one process-wide boolean in a static field, starting false, read and written through the
 * singleton INSTANCE.
 */
package app.core.util;

public final class BoolFlagStore {
    public static final BoolFlagStore INSTANCE = new BoolFlagStore();
    private static boolean enabled;

    private BoolFlagStore() {
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
