package app.sdk.net.tnc.core.service;

/** Asked by the TNC strategies for a config refresh, in the foreground or not. */
public interface ConfigListener2 {
    void onRefresh(boolean foreground);
}
