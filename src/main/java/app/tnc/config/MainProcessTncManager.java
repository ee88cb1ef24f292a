/*
 * Wires a set of network-configuration strategies together in the main process and feeds them the
 * outcome of each request. init loads a cached config JSON from shared preferences into the
 * loader. It then builds the refresh, replace and strategy objects and gives all four strategies
 * one listener that turns a refresh request into a handler message. Afterwards, onResponse and
 * onError parse each request's URL and update the probe-header state, the error-threshold counters
 * and the per-host failure counts. filterUrl rewrites URLs through the replace manager using the
 * current config. init must run before any other method, because every field stays null until
 * then.
 */
package app.tnc.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.URL;
import java.util.Map;

import app.base.framework.AppContextHolder;
import app.sdk.net.tnc.core.http.ApiRequest;
import app.sdk.net.tnc.core.http.ApiResponse;
import app.sdk.net.tnc.core.model.TncConfig;
import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.core.tnc.listener.ConfigListener;
import app.sdk.net.tnc.core.service.ConfigListener2;
import app.sdk.net.tnc.core.service.ConfigService;
import app.sdk.net.tnc.core.strategy.ConfigStore;
import app.sdk.net.tnc.core.strategy.NetErrorStrategy;
import app.sdk.net.tnc.core.strategy.NetHeaderStrategy;
import app.sdk.net.tnc.core.strategy.ProcessConfigStore;
import app.binding.util.NetworkUtils;
import app.sdk.net.tnc.core.util.StringTable;
import app.sdk.net.tnc.core.util.TncLogger;

import org.json.JSONObject;

/**
 * init returns this, so construction and initialization can be chained by the caller of
 * ConfigService.
 */
public class MainProcessTncManager implements ConfigService {
    public NetHeaderStrategy headerStrategy;
    public NetErrorStrategy errorStrategy;
    public ConfigStore configStore;
    /**
     * Despite its name this is a ProcessConfigStore; it gets the same refresh listener as the
     * other three strategies.
     */
    public ProcessConfigStore probeStrategy;

    public TncReplaceManager replaceManager;
    /**
     * Holds the current tncConfig that every handler reads; onError and onResponse return early
     * while it is null.
     */
    public TncConfigLoader config;
    public TncConfigRefreshManager refreshManager;
    public ConfigParams configParams;

    @Override
    public String filterUrl(String origUrl) {
        // Reads config.tncConfig on each call, so a config replaced later takes effect on the next
        // URL filtered.
        return replaceManager.filterUrl(origUrl, config.tncConfig);
    }


    @Override
    public ConfigService init(ConfigParams configParams) {
        this.configParams = configParams;
        config = new TncConfigLoader(configParams);

        final Context context = AppContextHolder.getApplication();
        // Reads a preferences file whose name comes from StringTable; onResponse writes probe
        // state to the same file.
        final SharedPreferences sp = context.getSharedPreferences(StringTable.lookup("214182"), Context.MODE_PRIVATE);
        String jsonStr = sp.getString("tnc_config_str",null);
        // A missing or empty cached string only logs, leaving tncConfig as the loader constructor
        // left it.
        if (TextUtils.isEmpty(jsonStr)) {
            TncLogger.log("TNCConfigManager", "loadLocalConfigMainProcess", "jsonStr is empty", "", "");
        } else {
            try {
                JSONObject json = new JSONObject(jsonStr);
                // A null parse result keeps the previous tncConfig instead of clearing it;
                // malformed JSON throws and is caught below.
                TncConfig tncConfig = config.parse(json);
                if (tncConfig != null) {
                    config.tncConfig = tncConfig;
                }
                TncLogger.log("TNCConfigManager", "loadLocalConfigMainProcess", "parse success config:", tncConfig, "");
            } catch (Throwable e) {
                TncLogger.logError("TNCConfigManager", "loadLocalConfigMainProcess", "parse json exception", e);
            }
        }

        refreshManager = new TncConfigRefreshManager(configParams);
        // The refresh manager gets an empty listener of its own; the strategies reach it through
        // the handler instead.
        refreshManager.listener = new ConfigListener() {};
        replaceManager = new TncReplaceManager();
        // Shared by all four strategies, so any of them can request a refresh through the same
        // path.
        ConfigListener2 listener = new ConfigListener2() {
            @Override
            public void onRefresh(boolean foreground) {
                TncConfigRefreshManager manager = refreshManager;
                if (manager != null) {
                    TncLogger.log("TNCConfigRefreshManager", "refreshConfig", "start refreshConfig isFocus =", foreground, "");
                    // Drop any pending refresh before queuing the new one
                    manager.handler.removeMessages(1);
                    // Clearing both message kinds leaves at most one refresh queued, and the
                    // latest call decides its kind. For example, a pending background message 1 is
                    // replaced by message 2 when a foreground refresh follows.
                    manager.handler.removeMessages(2);
                    if (foreground) {
                        manager.handler.sendEmptyMessage(2);
                    } else {
                        manager.handler.sendEmptyMessage(1);
                    }
                }
            }
        };

        // Every strategy is given the listener right after construction, so all of them post to
        // the same handler.
        headerStrategy = new NetHeaderStrategy(configParams);
        headerStrategy.listener = listener;
        errorStrategy = new NetErrorStrategy(configParams);
        errorStrategy.listener = listener;
        configStore = new ConfigStore(configParams);
        configStore.listener = listener;
        probeStrategy = new ProcessConfigStore(this.configParams);
        probeStrategy.listener = listener;
        return this;
    }

    @Override
    public void onError(ApiRequest req, Throwable e) {
       // A null request cannot be attributed to any path or host, so nothing is counted.
       if (req == null) {
           return;
       }
        final Context appContext = AppContextHolder.getApplication();
        // Errors while the device is offline are dropped, so connectivity loss does not raise any
        // counter.
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(appContext)) {
            TncLogger.log("MainProcessTNCManager", "onError", "no internet connection", "", "");
            return;
        }
        TncConfig tncConfig = config.tncConfig;
        if (tncConfig == null) {
            return;
        }
        URL url = null;
        try {
            url = new URL(req.url);
        } catch (Exception exception) {
            TncLogger.logError("MainProcessTNCManager", "onError", "new URL exception", exception);
        }
        // A URL that fails to parse is logged and ignored, because host and path are needed below.
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = req.ip;
        TncLogger.log("MainProcessTNCManager", "onError","new URL ",url,"");

        // Only http and https requests feed the counters; other schemes return before any state
        // changes.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager", "onError", "scheme is error", scheme, "");
            return;
        }

        if (!tncConfig.localEnable) {
            TncLogger.log("MainProcessTNCManager", "onError", "local disable", "", "");
        } else {
            TncLogger.log("MainProcessTNCManager", "onError", "local enable", "", "");
            NetErrorStrategy netErrorStrategy = errorStrategy;
            TncConfig errorConfig = config.tncConfig;
            // The maps store 0 as a dummy value and work as sets, so their sizes count distinct
            // paths and IPs. For example, three failures on one path from two IPs give reqToCnt 3,
            // an API set of size 1 and an IP set of size 2.
            netErrorStrategy.reqToCnt++;
            netErrorStrategy.reqToApiMap.put(path, 0);
            netErrorStrategy.reqToIpMap.put(ip, 0);
            TncLogger.log("NetErrorStrategy", "onError", "net error  mReqToCnt:", netErrorStrategy.reqToCnt, "");
            // All three thresholds from the config must be met at once before the strategy is told
            // the threshold was reached.
            if (netErrorStrategy.reqToCnt >= errorConfig.reqToCnt
                    && netErrorStrategy.reqToApiMap.size() >= errorConfig.reqToApiCnt
                    && netErrorStrategy.reqToIpMap.size() >= errorConfig.reqToIpCnt) {
                netErrorStrategy.onThresholdReached();
            }
        }
        TncReplaceManager replacer = replaceManager;
        TncConfig replaceConfig = config.tncConfig;
        TncLogger.log("TNCReplaceManager", "onNetError", "host:", host, "");
        // Only hosts that appear as a value in hostReplaceMap, meaning replacement targets, are
        // counted. The first failure stores 1, and each later one adds 1.
        if (replaceConfig != null && !TextUtils.isEmpty(host)) {
            Map<String, String> hostReplaceMap = replaceConfig.hostReplaceMap;
            if (hostReplaceMap != null && hostReplaceMap.containsValue(host)) {
                if (replacer.failureCounts.get(host) == null) {
                    replacer.failureCounts.put(host, 1);
                } else {
                    int count = replacer.failureCounts.get(host).intValue();
                    replacer.failureCounts.put(host, count + 1);
                }
                TncLogger.log("TNCReplaceManager", "onNetError", "host error count", replacer.failureCounts.get(host), "");
            } else {
                TncLogger.log("TNCReplaceManager", "onNetError", "host not in hostReplaceMap", "", "");
            }
        }
    }

    @Override
    public void onResponse(ApiRequest req,ApiResponse rsp) {
        // Both request and response are needed, since the status, headers and IP all come from
        // them.
        if (req == null || rsp == null ) return;

        TncConfig tncConfig = config.tncConfig;

        if (tncConfig == null) {
            return;
        }

        URL url = null;
        try {
            url = new URL(req.url);
        } catch (Exception e) {
            TncLogger.logError("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }
        if (url == null) {
            return;
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        String path = url.getPath();
        String ip = req.ip;
        int status = rsp.statusCode;
        TncLogger.log("MainProcessTNCManager", "onResponse",url,ip,status);

        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "scheme is error", scheme, "");
            return;
        }

        // An empty IP returns before the probe, error and host-reset steps, so such a success does
        // not reset any counter.
        if (TextUtils.isEmpty(ip)) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "ip is empty", "", "");
            return;
        }
        if (tncConfig.probeEnable) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe Enable", "", "");
            NetHeaderStrategy netHeaderStrategy = headerStrategy;
            Map<String, String> headers = rsp.headers;
            // The probe command travels in the tnc-cmd response header; absent headers are treated
            // like an empty header.
            String probeHeader = headers == null ? null : headers.get("tnc-cmd");
            TncLogger.log("NetHeaderStrategy", "handleTncProbe", "probe header", probeHeader, "");
            if (TextUtils.isEmpty(probeHeader)) {
                TncLogger.log("NetHeaderStrategy", "handleTncProbe", "probe header is empty", "", "");
            } else {
                // Header format: <cmd>@<version>
                String[] parts = probeHeader.split("@");
                // The header must split on @ into exactly two parts. For example, 10000@5 gives
                // cmd 10000 and version 5. If parsing fails, version stays 0 and cmd may keep an
                // already parsed value.
                if (parts != null && parts.length == 2) {
                    long version = 0L;
                    int cmd = 0;
                    try {
                        cmd = Integer.parseInt(parts[0]);
                        version = Long.parseLong(parts[1]);
                    } catch (Throwable e) {
                        TncLogger.logError("NetHeaderStrategy", "handleTncProbe", "probeProto except", e);
                    }
                    // Only a strictly newer version is accepted, so a repeated header with the
                    // same version is ignored. The accepted pair is stored in memory and persisted
                    // with apply.
                    if (version > netHeaderStrategy.probeVersion) {
                        netHeaderStrategy.probeCmd = cmd;
                        netHeaderStrategy.probeVersion = version;
                        Context context = AppContextHolder.getApplication();
                        context.getSharedPreferences(StringTable.lookup("214182"), Context.MODE_PRIVATE).edit()
                                .putInt("tnc_probe_cmd", cmd).putLong("tnc_probe_version", version).apply();
                        // Only command 10000 requests a refresh, and it is passed as foreground;
                        // other commands are just recorded.
                        if (10000 == cmd) {
                            TncLogger.log("NetHeaderStrategy", "handleTncProbe", "strategy trigger", "", "");
                            netHeaderStrategy.notifyRefresh(true);
                        }
                    }
                } else {
                    TncLogger.log("NetHeaderStrategy", "handleTncProbe", "probeProto length error", "", "");
                }
            }
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "probe disable", "", "");
        }

        if (!tncConfig.localEnable) {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local disable", "", "");
        } else {
            TncLogger.log("MainProcessTNCManager", "onResponse", "local Enable ", "", "");
            NetErrorStrategy netErrorStrategy = errorStrategy;
            // A status of 0 or below skips error accounting, so it neither resets nor raises the
            // counters.
            if (status > 0) {
                // 2xx and 3xx count as success
                if (status >= 200 && status < 400) {
                    TncLogger.log("NetErrorStrategy", "onResponse", "success", "", "");
                    netErrorStrategy.resetCounters();
                    netErrorStrategy.lastRequestSuccess = true;
                } else {
                    // Same distinct-set scheme as onError, but with the separate reqErr counters
                    // and the reqErr thresholds from the config.
                    netErrorStrategy.reqErrCnt++;
                    netErrorStrategy.reqErrApiMap.put(path, 0);
                    netErrorStrategy.reqErrIpMap.put(ip, 0);
                    TncLogger.log("NetErrorStrategy", "onResponse", "net error mReqToCnt:", netErrorStrategy.reqToCnt, "");
                    if (netErrorStrategy.reqErrCnt >= tncConfig.reqErrCnt
                            && netErrorStrategy.reqErrApiMap.size() >= tncConfig.reqErrApiCnt
                            && netErrorStrategy.reqErrIpMap.size() >= tncConfig.reqErrIpCnt) {
                        netErrorStrategy.onThresholdReached();
                    }
                }
            }
        }
        TncReplaceManager replacer = replaceManager;
        TncLogger.log("TNCReplaceManager", "onNetSuccess", "host:", host, "");
        if (!TextUtils.isEmpty(host)) {
            String message;
            // The count is reset to 0 only for hosts already tracked by onError; the entry is kept
            // rather than removed.
            if (!replacer.failureCounts.containsKey(host)) {
                message = "host not in hostReplaceMap";
            } else {
                replacer.failureCounts.put(host, 0);
                message = "host error count reset";
            }
            TncLogger.log("TNCReplaceManager", "onNetSuccess", message, "", "");
        }
    }
}
