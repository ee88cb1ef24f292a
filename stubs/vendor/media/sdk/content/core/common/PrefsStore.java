// Stand-in for the content SDK (vendor.media.sdk.content): a preferences store.
package vendor.media.sdk.content.core.common;

import android.content.SharedPreferences;

public class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
