/*
 * Charge section of the feature flags: styles and two switches, plus the unprefixed BaseConfig
 * keys read from the same JSON object.
 */
package ads.config;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class ChargeConfig extends BaseConfig {

    /**
     * Stays null if charge_styles is absent.
     */
    @SerializedName("charge_styles")
    private List<AdLayoutConfig> styles;

    @SerializedName("charge_on")
    private int on = 1;

    /**
     * Defaults to 1, unlike the home, unlock and wifi sections, whose super switch defaults to 0.
     */
    @SerializedName("charge_super_on")
    private int superOn = 1;

    public final int getOn() {
        return this.on;
    }

    public final void setOn(int i) {
        this.on = i;
    }

    public final void setSuperOn(int i) {
        this.superOn = i;
    }

    public final void setStyles(List<AdLayoutConfig> list) {
        this.styles = list;
    }

    public final int getSuperOn() {
        return this.superOn;
    }

    public final List<AdLayoutConfig> getStyles() {
        return this.styles;
    }
}
