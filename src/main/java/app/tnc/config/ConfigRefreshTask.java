package app.tnc.config;

import android.net.Uri;

import app.core.runtime.AppRuntime;

/**
 * One refresh of the TNC config on the refresh thread: asks the config server, which is the app's
 * server (the server setting), and goes on to the next server on failure.
 */
public class ConfigRefreshTask implements Runnable {
    private final TncConfigRefreshManager manager;

    public ConfigRefreshTask(TncConfigRefreshManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Uri server = Uri.parse(AppRuntime.INSTANCE.currentServer());
        manager.tryDomain(new String[]{server.getEncodedAuthority()}, 0);
    }
}
