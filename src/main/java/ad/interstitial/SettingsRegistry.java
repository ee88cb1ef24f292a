/*
 * A single shared IdleRunner instance; the private constructor blocks creating others.
 */
package ad.interstitial;

import ad.banner.view.IdleRunner;

public final class SettingsRegistry extends IdleRunner {

    public static final SettingsRegistry instance = new SettingsRegistry();

    private SettingsRegistry() {

    }

}
