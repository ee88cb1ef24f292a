package app.activityresult;

import androidx.lifecycle.LifecycleObserver;

/** What a request produced: the page (a fragment or view) when it makes one, and its session. */
public class ActivityResultData {
    public final PendingRequest request;
    public final SessionManager session;
    /** The fragment or view made for the request, or null. */
    public Object result;
    /** Why the request ended without a page, or null. */
    public String message;

    public ActivityResultData(PendingRequest request, ActivityResultCallback2 callback) {
        this.request = request;
        this.session = PendingRequest.openSession(request, this, callback);
    }

    public LifecycleObserver getLifecycleObserver() {
        return session.lifecycleObserver;
    }
}
