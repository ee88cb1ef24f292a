package app.analytics.dispatch;

import app.platform.ads.analytics.log.sink.Logger;

public interface PermissionFragment extends Logger {
    @Override
    void logError(String msg, boolean mustRestart, Throwable exception);

    @Override
    void logWarning(String msg);

    @Override
    void logInfo(String msg);
}
