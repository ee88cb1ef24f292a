package ad.banner.view;

import app.http.params.RequestParams;
import app.http.params.StringTriple;
import sdk.ad.base.listener.AdInstance;

/**
 * Abstraction for an ad source.
 */
public interface Source2 {

    /**
     * Creates an ad instance with the given request parameters.
     * @param params request configuration
     * @return the created ad instance
     */
    AdInstance createSession(RequestParams params);

    /**
     * Handles an event described by the given triple.
     * @param event the event data
     */
    void handleEvent(StringTriple event);

    /**
     * Returns the name of this source.
     */
    String getName();
}
