package app.sdk.net.tnc.core.strategy;

import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.tnc.core.service.ConfigListener2;

/** The TNC strategy of the probe; it asks its listener for refreshes. */
public class ProcessConfigStore {
    public final ConfigParams params;
    public ConfigListener2 listener;

    public ProcessConfigStore(ConfigParams params) {
        this.params = params;
    }
}
