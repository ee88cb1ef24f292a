package app.logging2;

import app.binding4.LogUtils;

public final class DefaultLogSettings implements LoggerFacade.LogSettings {

    public DefaultLogSettings() {
        this.getDebug();
    }

    @Override
    public boolean getDebug() {
        return LogUtils.debugMode;
    }

    @Override
    public void setDebug(boolean value) {
        LogUtils.debugMode = value;
    }
}
