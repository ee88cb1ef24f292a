/*
 * Singleton IdleRunner subclass with no members of its own; callers share INSTANCE.
 */
package app.init.service.ads;

import ad.banner.view.IdleRunner;

public final class AdConfigurator extends IdleRunner {
    public static final AdConfigurator INSTANCE = new AdConfigurator();

    private AdConfigurator() {
    }
}
