/*
 * Holds one popup entry's settings as six private fields, each tagged with its snake_case key
 * through oOOoo0 and read only through a getter.
 */
package ads.config;

import java.util.List;
import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

/** The remote config's "electric" popup entry (battery level), as the config report reads it. */
public final class ElectricAdConfig extends BaseConfig {

    /**
     * The initializer gives 1, as for electricSuperOn. popInterval starts at 0, and the two lists
     * and popMethod start at null; the getters return all of them as they are, so a caller must
     * handle null lists.
     */
    @oOOoo0("electric_on")
    private int electricOn = 1;

    @oOOoo0("electric_super_on")
    private int electricSuperOn = 1;

    @oOOoo0("electric_styles")
    private List<AdLayoutConfig> electricStyles;

    @oOOoo0("electric_pers")
    private List<Integer> electricPers;

    @oOOoo0("pop_method")
    private String popMethod;

    @oOOoo0("pop_interval")
    private int popInterval;

    public final int getElectricOn() {
        return this.electricOn;
    }

    public final int getElectricSuperOn() {
        return this.electricSuperOn;
    }

    public final List<AdLayoutConfig> getElectricStyles() {
        return this.electricStyles;
    }

    public final List<Integer> getElectricPers() {
        return this.electricPers;
    }

    public final String getPopMethod() {
        return this.popMethod;
    }

    public final int getPopInterval() {
        return this.popInterval;
    }
}
