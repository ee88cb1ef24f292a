// Stand-in for the content SDK (dp.init): its token helper. The content server is not rebuilt, so fetchToken gets no
// token (the helper keeps none); a stored token that is still valid is used as it is.
package dp.init;

import vendor.media.sdk.content.core.common.DebugLog;
import vendor.media.sdk.content.core.common.PrefsStore;

public class PermissionFragment {
    private static PermissionFragment instance;

    public final PrefsStore store = PrefsFactory.getInstance();
    public int retryCount;
    public String uid = "";
    public int userType = -1;
    public String token;
    public long tokenExpire;
    public boolean usingLocalToken;

    public static synchronized PermissionFragment getInstance() {
        if (instance == null) {
            instance = new PermissionFragment();
        }
        return instance;
    }

    public void fetchToken() {
        retryCount++;
        DebugLog.log("TokenHelper", "no content server: no token", null);
    }

    public void useLocalToken(boolean local) {
        usingLocalToken = local;
    }
}
