package app.sdk.core.internal.lib.store;

import app.sdk.core.internal.lib.service.ConfigListener2;
import app.sdk.net.tnc.core.params.ConfigParams;

/** The config store shared with the main process; it tells its listener when the config is loaded. */
public class ProcessConfigStore {
    public final ConfigParams params;
    public ConfigListener2 listener;

    public ProcessConfigStore(ConfigParams params) {
        this.params = params;
    }
}
