/*
 * Singleton IdleRunner; the private constructor leaves INSTANCE as the only instance.
 */
package app.init.service.impl;

import ad.banner.view.IdleRunner;

public final class ImplInitService extends IdleRunner {
    public static final ImplInitService INSTANCE = new ImplInitService();

    private ImplInitService() {
    }
}
