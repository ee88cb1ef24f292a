package app.logging2;

import app.diagnostics.log.core.Logger;

public final class DefaultLogSettings implements LogConfig.LogSettings {

    public DefaultLogSettings() {
        this.getDebug();
    }

    @Override
    public boolean getDebug() {
        return Logger.getInstance().debug;
    }

    @Override
    public void setDebug(boolean value) {
        Logger.getInstance().debug = value;
    }
}
