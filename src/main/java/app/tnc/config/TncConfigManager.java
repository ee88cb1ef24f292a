/*
 * Implements ConfigService for TNC. init builds a config loader, a host replace manager and two
 * config stores, then returns this. Both stores get one shared listener, which reloads locally
 * stored config into the loader while holding the loader's lock. replaceUrl sends each URL through
 * the replace manager with whatever config the loader holds at that moment. Call init before
 * replaceUrl, since the fields stay null until then.
 */
package app.tnc.config;

import android.text.TextUtils;

import java.util.Objects;

import app.sdk.net.tnc.core.model.TncConfig;
import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.core.internal.lib.service.ConfigListener2;
import app.sdk.core.internal.lib.service.ConfigService;
import app.sdk.core.internal.lib.store.ConfigStore;
import app.sdk.core.internal.lib.store.ProcessConfigStore;
import app.sdk.net.tnc.core.http.ApiRequest;
import app.sdk.net.tnc.core.http.ApiResponse;
import app.sdk.core.internal.lib.util.ProcessLock;
import app.sdk.net.tnc.core.util.TncLogger;

import org.json.JSONObject;

public class TncConfigManager implements ConfigService {
    public TncReplaceManager replaceManager;
    public TncConfigLoader configLoader;
    public ConfigStore localStore;
    public ProcessConfigStore processStore;

    /**
     * The load success and failure hooks are empty, so results passed to them have no effect here.
     */
    @Override
    public void onLoadSuccess(ApiRequest request, ApiResponse rsp) {

    }

    @Override
    public void onLoadFailed(ApiRequest request, Throwable t) {

    }

    @Override
    public String replaceUrl(String url) {
        // Reads configLoader.tncConfig on every call, so a config loaded later takes effect without
        // calling init again.
        return replaceManager.filterUrl(url, configLoader.tncConfig);
    }

    @Override
    public ConfigService init(ConfigParams params) {
        configLoader = new TncConfigLoader(params);
        replaceManager = new TncReplaceManager();
        // One listener instance serves both stores, so a load signal from either one runs the same
        // reload. The success flag is not read.
        ConfigListener2 listener2 = new ConfigListener2() {
            @Override
            public void onLoaded(boolean success) {
                // Copied to a local so the null check and the lock use the same loader object,
                // even if init later replaces the field.
                TncConfigLoader configLoader2 = configLoader;
                if (configLoader2 != null) {
                    synchronized (configLoader2) {
                        try {
                            ConfigParams loaderParams = configLoader2.params;
                            // Locks nest loader first, then ProcessLock.class. Any other code that
                            // takes both locks must take them in the same order.
                            synchronized (ProcessLock.class) {
                                try {
                                    // Always throws, so the data read below stays empty.
                                    Objects.requireNonNull(loaderParams);
                                    throw null;
                                } catch (Exception e) {
                                }
                            }
                            if (TextUtils.isEmpty("")) {
                                TncLogger.log("TNCConfigManager", "loadLocalConfigOtherProcess", "data empty", "", "");
                            } else {
                                TncConfig config = configLoader2.parse(new JSONObject(""));
                                TncLogger.log("TNCConfigManager", "loadLocalConfigOtherProcess", "parse success config:",
                                        config, "");
                                // A null parse result keeps the previously loaded config.
                                if (config != null) {
                                    configLoader2.tncConfig = config;
                                }
                            }
                        } catch (Throwable e) {
                            TncLogger.logError("TNCConfigManager", "loadLocalConfigOtherProcess",
                                    "loadLocalConfigOtherProcess exception", e);
                        }
                    }
                }
            }
        };
        // The stores are created after the loader exists. The listener reads configLoader when it
        // is called, so a store callback finds the loader built above.
        localStore = new ConfigStore(params);
        localStore.listener = listener2;
        processStore = new ProcessConfigStore(params);
        processStore.listener = listener2;
        return this;
    }
}
