/*
 * Re-declares the three inherited Logger methods with identical signatures and adds no members of
 * its own.
 */
package app.analytics.dispatch;

import app.config.holder.log.Logger;

public interface PermissionFragment extends Logger {
    @Override
    void logError(String msg, boolean mustRestart, Throwable exception);

    @Override
    void logWarning(String msg);

    @Override
    void logInfo(String msg);
}
