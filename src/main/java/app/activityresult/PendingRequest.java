package app.activityresult;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import app.nav.core.ComponentRegistry;
import app.nav.core.RouteSpec;

/**
 * A request for the page at a path: {@link #navigate} looks the path up in the router table and
 * opens it (an activity is started, a fragment or view is made and handed back in the result).
 * Extras go in {@link #extras}.
 */
public class PendingRequest extends StateHolder<PendingRequest> {
    private static final AtomicInteger counter = new AtomicInteger();

    /** The code a request is released with when no page is registered for its path. */
    public static final String NOT_FOUND = "404";

    @NonNull
    public final Uri uri;
    @NonNull
    public final String name;
    @NonNull
    public final String key;
    public Lifecycle lifecycle;
    public Context context;

    public PendingRequest(@NonNull Uri uri) {
        this.uri = uri;
        this.name = uri.toString();
        this.key = name + "#" + counter.incrementAndGet();
    }

    public void navigate(@NonNull Context context, ActivityResultCallback2 callback) {
        this.context = context;
        ActivityResultData data = new ActivityResultData(this, callback);
        ComponentRegistry.init();
        Object spec = ComponentRegistry.routers.get(name);
        if (!(spec instanceof RouteSpec)) {
            data.message = NOT_FOUND;
            SessionManager.releaseRequest(this, NOT_FOUND);
            return;
        }
        RouteSpec route = (RouteSpec) spec;
        new DispatchTask(route, this, new TargetDispatcher(route), data, callback).run();
    }

    /** The single-request session that {@link #navigate} opens. */
    static SessionManager openSession(PendingRequest request, ActivityResultData data, ActivityResultCallback2 callback) {
        return new SessionManager(request, Collections.singletonList(request), data, callback);
    }
}
