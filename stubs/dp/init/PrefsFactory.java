// Stand-in for the content SDK (dp.init): its preferences, one store in the application's shared preferences.
package dp.init;

import vendor.media.sdk.content.core.common.PrefsStore;

public class PrefsFactory {
    private static PrefsStore instance;

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(BaseFragment.appContext.getSharedPreferences("dp_sdk", 0));
        }
        return instance;
    }
}
