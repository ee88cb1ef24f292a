/*
 * Base for typed request callbacks that subclasses complete. startTime holds the elapsed-realtime
 * clock reading taken when the callback object is created.
 */
package app.request.callback;

import android.os.SystemClock;

import app.sdk.core.internal.lib.http.RequestContext;
import app.sdk.core.internal.lib.http.RequestResponse;

public abstract class RequestCallback<T> {
    public long startTime = SystemClock.elapsedRealtime();

    public abstract void onSuccess(RequestContext context, RequestResponse<T> response);

    public abstract void onError(RequestContext context, int code, String message, Throwable t);
}
