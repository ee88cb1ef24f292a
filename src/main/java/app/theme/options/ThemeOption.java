package app.theme.options;

/**
 * One battery-saver mode: its name, summary, icon, the settings it applies and its order (the id it
 * is listed and stored under).
 */
public abstract class ThemeOption {

    public abstract String getTitle();

    public abstract String getSummary();

    public abstract ThemeSettings getSettings();

    public abstract int getOrder();

    public abstract int getIconRes();

    /** The mode that is marked as recommended. */
    public boolean isDefaultSelected() {
        return false;
    }
}
