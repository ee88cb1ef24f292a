package app.sdk.net.core.tnc.listener;

import android.content.Context;

import org.json.JSONObject;

import app.base.framework.AppContextHolder;
import app.sdk.net.tnc.core.util.StringTable;

/**
 * Takes a config server's answer: it is kept in the TNC prefs, where the main-process manager
 * reads it at its next init.
 */
public abstract class ConfigListener {
    public void onResponseConfig(JSONObject response) {
        AppContextHolder.getApplication()
                .getSharedPreferences(StringTable.lookup("214182"), Context.MODE_PRIVATE)
                .edit().putString("tnc_config_str", response.toString()).apply();
    }
}
