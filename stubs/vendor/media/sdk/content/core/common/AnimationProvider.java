// Stand-in for the content SDK (vendor.media.sdk.content): its start-up countdown. A message on its handler ends the
// countdown and tells the callback.
package vendor.media.sdk.content.core.common;

import android.os.Handler;
import android.os.Looper;

public class AnimationProvider {
    public static volatile AnimationProvider instance;

    public interface Callback {
        void onResult(boolean onCountdown);
    }

    public int progress;
    public Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        progress = msg.what;
        if (callback != null) {
            callback.onResult(true);
        }
        return true;
    });
}
