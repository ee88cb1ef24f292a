/*
 * Keeps the probe command and version, loaded from the TNC prefs when the object is built, and
 * passes refresh requests on to its listener if one is set.
 */
package app.sdk.net.tnc.core.strategy;

import android.content.Context;

import app.base.framework.AppContextHolder;
import app.sdk.net.tnc.core.params.ConfigParams;
import app.sdk.net.tnc.core.service.ConfigListener2;
import app.sdk.net.tnc.core.util.StringTable;

/** The probe command and version last taken from a response header (kept in the TNC prefs). */
public class NetHeaderStrategy {
    public final ConfigParams params;
    public ConfigListener2 listener;
    public int probeCmd;
    public long probeVersion;

    public NetHeaderStrategy(ConfigParams params) {
        this.params = params;
        android.content.SharedPreferences sp = AppContextHolder.getApplication()
                .getSharedPreferences(StringTable.lookup("214182"), Context.MODE_PRIVATE);
        // Both stay zero when nothing was stored yet.
        probeCmd = sp.getInt("tnc_probe_cmd", 0);
        probeVersion = sp.getLong("tnc_probe_version", 0L);
    }

    public void notifyRefresh(boolean foreground) {
        // The listener is assigned after construction; until then refresh requests are dropped.
        if (listener != null) {
            listener.onRefresh(foreground);
        }
    }
}
