/*
 * Holds the one shared IdleRunner instance; the private constructor stops other code from creating
 * more.
 */
package app.ads.core.init.ks;

import ad.banner.view.IdleRunner;

/**
 * 单例Provider
 */
public final class AppScopeProvider extends IdleRunner {

    public static final AppScopeProvider instance = new AppScopeProvider();

    private AppScopeProvider() { }
}
