package app.activityresult;

import app.codec.StringDecoder;
import app.nav.core.RouteSpec;
import app.util4.Logger;

/**
 * Dispatches a request to its handler, then hands it to the interrupt handler or releases it.
 */
public final class DispatchTask implements Runnable {
    public final RouteSpec info;
    public final PendingRequest request;
    public final ResultDispatcher handler;
    public final ActivityResultData session;
    public final ActivityResultCallback2 listener;

    @Override
    public final void run() {
        RouteSpec info = this.info;
        PendingRequest request = this.request;
        ResultDispatcher handler = this.handler;
        ActivityResultData session = this.session;
        ActivityResultCallback2 listener = this.listener;
        if (info.caseSensitive) {
            Logger.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 24), request.key);
        }
        handler.dispatch(request, session);
        if (info.caseSensitive && listener != null) {
            DefaultInterruptHandler.handle(request);
        } else {
            SessionManager.releaseRequest(request, StringDecoder.decode(new byte[]{}, 170));
        }
    }

    public DispatchTask(final RouteSpec info, final PendingRequest request, final ResultDispatcher handler, final ActivityResultData session, final ActivityResultCallback2 listener) {
        this.info = info;
        this.request = request;
        this.handler = handler;
        this.session = session;
        this.listener = listener;
    }
}
