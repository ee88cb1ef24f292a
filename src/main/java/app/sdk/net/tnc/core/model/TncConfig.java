package app.sdk.net.tnc.core.model;

import java.util.Map;

/**
 * The TNC config: the host replace map, whether probing and local error counting are on, and the
 * thresholds of timeouts (reqTo*) and error responses (reqErr*): counts, distinct paths and IPs.
 */
public class TncConfig {
    public boolean localEnable;
    public boolean probeEnable;
    public Map<String, String> hostReplaceMap;
    public int reqToCnt;
    public int reqToApiCnt;
    public int reqToIpCnt;
    public int reqErrCnt;
    public int reqErrApiCnt;
    public int reqErrIpCnt;

    @Override
    public String toString() {
        return "TncConfig{localEnable=" + localEnable + ", probeEnable=" + probeEnable + ", hostReplaceMap=" + hostReplaceMap + "}";
    }
}
