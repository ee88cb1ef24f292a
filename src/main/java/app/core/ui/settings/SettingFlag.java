/*
 * Holds one process-wide boolean in a static field, which starts false and is reached through the
 * singleton INSTANCE.
 */
package app.core.ui.settings;

public final class SettingFlag {
    public static final SettingFlag INSTANCE = new SettingFlag();
    private static boolean enabled;

    private SettingFlag() {
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
