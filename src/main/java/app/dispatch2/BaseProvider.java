/*
 * Contract for a provider whose resolve either returns an AdInstance or throws SdkException.
 */
package app.dispatch2;

import app.config.error.SdkException;
import sdk.ad.base.listener.AdInstance;

public abstract class BaseProvider {
    public abstract AdInstance resolve() throws SdkException;
}
