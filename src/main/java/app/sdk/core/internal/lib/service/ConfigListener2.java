package app.sdk.core.internal.lib.service;

/** Told when a config store has loaded (or failed to load) its config. */
public interface ConfigListener2 {
    void onLoaded(boolean success);
}
