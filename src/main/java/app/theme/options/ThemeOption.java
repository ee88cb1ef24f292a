package app.theme.options;

/**
 * One battery-saver mode: its name, summary, icon, the settings it applies and its order (the id it
 * is listed and stored under). It is a {@link TabConfig}, the form the screens and the custom mode use:
 * its members answer TabConfig's.
 */
public abstract class ThemeOption extends TabConfig {

    public abstract String getTitle();

    public abstract String getSummary();

    public abstract ThemeSettings getSettings();

    public abstract int getOrder();

    public abstract int getIconRes();

    /** The mode that is marked as recommended. */
    public boolean isDefaultSelected() {
        return false;
    }

    @Override
    public String getStorageKey() {
        return getTitle();
    }

    @Override
    public String getPreferenceName() {
        return getSummary();
    }

    @Override
    public ThemeSettings loadTabStyle() {
        return getSettings();
    }

    @Override
    public int getIconResId() {
        return getIconRes();
    }

    @Override
    public int getTabMode() {
        return getOrder();
    }

    @Override
    public boolean isAutoSave() {
        return isDefaultSelected();
    }
}
