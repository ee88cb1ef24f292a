/*
 * parse builds a new TncConfig from a JSON object, reading each flag, count and host map under the
 * field's own name, and returns it without storing it in tncConfig. params is kept as given.
 */
package app.tnc.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.sdk.net.tnc.core.model.TncConfig;
import app.sdk.net.tnc.core.params.ConfigParams;

/** Holds a TNC manager's config and reads one from JSON (keys named as the config's fields). */
public class TncConfigLoader {
    public final ConfigParams params;
    public volatile TncConfig tncConfig;

    public TncConfigLoader(ConfigParams params) {
        this.params = params;
    }

    public TncConfig parse(JSONObject json) {
        // A null object gives null, not a config with default values.
        if (json == null) {
            return null;
        }
        TncConfig config = new TncConfig();
        // Missing keys fall back to false for flags and to 0 for counts, through optBoolean and
        // optInt.
        config.localEnable = json.optBoolean("localEnable");
        config.probeEnable = json.optBoolean("probeEnable");
        config.reqToCnt = json.optInt("reqToCnt");
        config.reqToApiCnt = json.optInt("reqToApiCnt");
        config.reqToIpCnt = json.optInt("reqToIpCnt");
        config.reqErrCnt = json.optInt("reqErrCnt");
        config.reqErrApiCnt = json.optInt("reqErrApiCnt");
        config.reqErrIpCnt = json.optInt("reqErrIpCnt");
        // hostReplaceMap stays unset when the key is absent or its value is not a JSON object.
        JSONObject hosts = json.optJSONObject("hostReplaceMap");
        if (hosts != null) {
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = hosts.keys(); keys.hasNext(); ) {
                String host = keys.next();
                map.put(host, hosts.optString(host));
            }
            config.hostReplaceMap = map;
        }
        return config;
    }
}
