/*
 * Unlock section settings. These cover an on switch and a super switch, a RateConfig rate, a
 * first-time value, a count limit and styles, plus the inherited BaseConfig keys. It mirrors
 * LockConfig but has unlock_super_on where lock has out_new_on. Every key has the unlock_ prefix,
 * so none collides with a BaseConfig name.
 */
package ads.config;

import java.util.List;
import app.main.model.remote.config.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

public final class UnlockConfig extends BaseConfig {

    /**
     * Defaults to 0 when unlock_first_time is missing.
     */
    @SerializedName("unlock_first_time")
    private int firstTime;

    /**
     * Defaults to 0, while unlock_on defaults to 1.
     */
    @SerializedName("unlock_super_on")
    private int superOn;

    @SerializedName("unlock_styles")
    private List<AdLayoutConfig> styles;

    /**
     * Null when unlock_rate is absent; getRate() can return null.
     */
    @SerializedName("unlock_rate")
    private RateConfig rate;

    @SerializedName("unlock_on")
    private int on = 1;

    /**
     * Defaults to 50 when unlock_num_limit is missing.
     */
    @SerializedName("unlock_num_limit")
    private int numLimit = 50;

    public final int getFirstTime() {
        return this.firstTime;
    }

    public final void setSuperOn(int i) {
        this.superOn = i;
    }

    public final RateConfig getRate() {
        return this.rate;
    }

    public final int getSuperOn() {
        return this.superOn;
    }

    public final void setOn(int i) {
        this.on = i;
    }

    public final List<AdLayoutConfig> getStyles() {
        return this.styles;
    }

    public final void setNumLimit(int i) {
        this.numLimit = i;
    }

    public final int getOn() {
        return this.on;
    }

    public final void setStyles(List<AdLayoutConfig> list) {
        this.styles = list;
    }

    public final void setFirstTime(int i) {
        this.firstTime = i;
    }

    public final int getNumLimit() {
        return this.numLimit;
    }

    public final void setRate(RateConfig rateConfig) {
        this.rate = rateConfig;
    }
}
