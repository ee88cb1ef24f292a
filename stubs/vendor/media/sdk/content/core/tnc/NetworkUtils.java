// Stand-in for the content SDK (vendor.media.sdk.content): whether the device has a network.
package vendor.media.sdk.content.core.tnc;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {
    public static boolean isNetworkReady(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        return manager != null && manager.getActiveNetwork() != null;
    }
}
