package app.activityresult;

import android.os.Handler;
import android.os.Looper;

/**
 * A request whose page holds it open (it releases it itself through SessionManager) is released
 * here after a time-out, so that its caller hears back.
 */
public final class DefaultInterruptHandler {
    public static final long TIMEOUT_MS = 10_000L;
    public static final String TIMEOUT = "408";

    private DefaultInterruptHandler() {
    }

    public static void handle(PendingRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> SessionManager.releaseRequest(request, TIMEOUT), TIMEOUT_MS);
    }
}
