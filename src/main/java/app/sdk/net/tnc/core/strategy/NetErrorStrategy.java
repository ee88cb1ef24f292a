package app.sdk.net.tnc.core.strategy;

import java.util.HashMap;
import java.util.Map;

import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.tnc.core.service.ConfigListener2;

/**
 * Counts timeouts and error responses (all, by path and by IP); once the config's thresholds are
 * reached, the counts start again and a background refresh of the config is asked for.
 */
public class NetErrorStrategy {
    public final ConfigParams params;
    public ConfigListener2 listener;
    public int reqToCnt;
    public int reqErrCnt;
    public final Map<String, Integer> reqToApiMap = new HashMap<>();
    public final Map<String, Integer> reqToIpMap = new HashMap<>();
    public final Map<String, Integer> reqErrApiMap = new HashMap<>();
    public final Map<String, Integer> reqErrIpMap = new HashMap<>();
    public boolean lastRequestSuccess;

    public NetErrorStrategy(ConfigParams params) {
        this.params = params;
    }

    public void resetCounters() {
        reqToCnt = 0;
        reqErrCnt = 0;
        reqToApiMap.clear();
        reqToIpMap.clear();
        reqErrApiMap.clear();
        reqErrIpMap.clear();
    }

    public void onThresholdReached() {
        resetCounters();
        if (listener != null) {
            listener.onRefresh(false);
        }
    }
}
