package app.sdk.core.internal.lib.store;

import app.sdk.core.internal.lib.service.ConfigListener2;
import app.sdk.net.tnc.core.params.ConfigParams;

/** The local config store of another process; it tells its listener when the config is loaded. */
public class ConfigStore {
    public final ConfigParams params;
    public ConfigListener2 listener;

    public ConfigStore(ConfigParams params) {
        this.params = params;
    }
}
