/*
 * Re-declares each Source2 method abstract, so a concrete subclass must implement session
 * creation, event handling and naming.
 */
package ad.banner.view;

import app.http.params.RequestParams;
import app.http.params.StringTriple;
import sdk.ad.base.listener.AdInstance;

public abstract class BaseSource implements Source2 {

    @Override
    public abstract AdInstance createSession(RequestParams params);

    @Override
    public abstract void handleEvent(StringTriple event);

    @Override
    public abstract String getName();
}
