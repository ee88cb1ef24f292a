package app.logging2;

public final class NoOpLogSettings implements LogConfig.LogSettings {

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
