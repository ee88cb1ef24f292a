/*
 * Lock section settings. These cover an on switch, an out_new_on switch, a RateConfig rate, a
 * first-time value, a count limit and styles, plus the inherited BaseConfig keys. Unlike home,
 * unlock and wifi, it has no super switch. Keys use the lock_ prefix, except out_new_on.
 */
package ads.config;

import java.util.List;
import app.main.model.remote.config.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

public final class LockConfig extends BaseConfig {

    /**
     * Defaults to 0 when lock_first_time is missing.
     */
    @SerializedName("lock_first_time")
    private int firstTime;

    /**
     * No initializer, so an absent out_new_on reads as 0.
     */
    @SerializedName("out_new_on")
    private int outNewOn;

    @SerializedName("lock_styles")
    private List<AdLayoutConfig> styles;

    /**
     * Null when lock_rate is absent; getRate() passes that null through.
     */
    @SerializedName("lock_rate")
    private RateConfig rate;

    /**
     * Defaults to 1, so a present lock object counts as on unless lock_on says otherwise.
     */
    @SerializedName("lock_on")
    private int on = 1;

    /**
     * Defaults to 50 when lock_num_limit is missing.
     */
    @SerializedName("lock_num_limit")
    private int numLimit = 50;

    public final int getFirstTime() {
        return this.firstTime;
    }

    public final void setOutNewOn(int i) {
        this.outNewOn = i;
    }

    public final RateConfig getRate() {
        return this.rate;
    }

    public final int getOutNewOn() {
        return this.outNewOn;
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
