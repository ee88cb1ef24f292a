/*
 * Contract for per-tag size and count queries, and for opening a SessionHandle from a
 * RequestBuilder, optionally bound to a ViewHost.
 */
package ads.interrupt;

import app.ui.host.ViewHost;
import app.http.params.RequestBuilder;

public interface SessionStore {
    int getSize(String tag);

    int getCount(String tag);

    SessionHandle openDefaultSession(RequestBuilder config);

    SessionHandle openSession(RequestBuilder config, ViewHost host);
}
