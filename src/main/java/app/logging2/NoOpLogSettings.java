package app.logging2;

public final class NoOpLogSettings implements LoggerFacade.LogSettings {

    private boolean debugEnabled;

    @Override
    public boolean getDebug() {
        return debugEnabled;
    }

    @Override
    public void setDebug(boolean value) {
        debugEnabled = value;
    }
}
