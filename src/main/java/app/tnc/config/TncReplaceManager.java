/*
 * Rewrites the host of an http or https URL to the replacement host that the TNC config's
 * hostReplaceMap gives for it. In every other case the URL comes back unchanged. The rewrite is
 * skipped once failureCounts holds 3 or more for the replacement host, and that map is only read
 * here. Each outcome is logged.
 */
package app.tnc.config;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.sdk.net.tnc.core.model.TncConfig;
import app.sdk.net.tnc.core.util.TncLogger;

public class TncReplaceManager {
    public Map<String, Integer> failureCounts = new HashMap<>();

    public String filterUrl(String url, TncConfig config) {
        TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host: ", url,
                "");
        // Nothing is rewritten while no config is loaded, and URLs containing /get_domains/v4
        // always pass through.
        if (config == null || TextUtils.isEmpty(url) || url.contains("/get_domains/v4")) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host ignore", "", "");
            return url;
        }
        String protocol = null;
        String host = null;
        // A malformed URL leaves protocol and host null, and the check below turns that into an
        // unchanged return.
        try {
            URL uri = new URL(url);
            protocol = uri.getProtocol();
            host = uri.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(protocol) || !("http".equals(protocol) || "https".equals(protocol)) || TextUtils.isEmpty(host)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host is bad", "", "");
            return url;
        }
        Map<String, String> replaceHosts = config.hostReplaceMap;
        if (replaceHosts == null || !replaceHosts.containsKey(host)) {
            TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 1", "", "");
            return url;
        } else {
            String replaceHost = replaceHosts.get(host);
            if (!TextUtils.isEmpty(replaceHost)) {
                Integer count = failureCounts.get(config.hostReplaceMap.get(host));//key是代替的值
                // A missing count means no recorded failures. For example, a count of 2 still
                // rewrites, while 3 returns the original URL.
                boolean neverFail = count != null && count >= 3;
                if (neverFail) {
                    TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host number of failures over limit", "", "");
                    return url;
                }
                TncLogger.log("TNCReplaceManager", "filterUrl", "match, origin:", url, "");
                String originUrl = protocol + "://" + host;
                String targetUrl = protocol + "://" + replaceHost;
                if (url.startsWith(originUrl)) {
                    url = url.replaceFirst(originUrl, targetUrl);
                }
                TncLogger.log("TNCReplaceManager", "filterUrl", "match, target:", url, "");
                return url;
            } else {
                TncLogger.log("TNCReplaceManager", "filterUrl", "TNC host not match 2", "", "");
                return url;
            }
        }
    }
}
