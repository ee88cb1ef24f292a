package app.sdk.net.core.tnc.params;

/** Where the TNC refresh gets the config from. */
public abstract class ConfigStore {
}
