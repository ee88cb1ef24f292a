package app.sdk.net.tnc.core.strategy;

import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.tnc.core.service.ConfigListener2;

/** The TNC strategy that keeps the stored config; it asks its listener for refreshes. */
public class ConfigStore {
    public final ConfigParams params;
    public ConfigListener2 listener;

    public ConfigStore(ConfigParams params) {
        this.params = params;
    }
}
