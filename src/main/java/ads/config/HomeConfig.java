/*
 * Home section settings. These cover an on switch and a super switch, a RateConfig interval, an
 * automatic interval, a first-time value, a count limit and layout styles, plus the inherited
 * BaseConfig keys. Every field name carries the home_ prefix, so none clashes with the unprefixed
 * BaseConfig names; Gson throws when a class and its superclass declare the same serialized name.
 */
package ads.config;

import java.util.List;
import app.main.model.remote.config.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

public final class HomeConfig extends BaseConfig {

    /**
     * Null when home_interval is absent; callers of getInterval() must check.
     */
    @SerializedName("home_interval")
    private RateConfig interval;

    /**
     * Defaults to 2 when home_auto_interval is missing.
     */
    @SerializedName("home_auto_interval")
    private int autoInterval = 2;

    /**
     * Defaults to 0, while home_on defaults to 1.
     */
    @SerializedName("home_super_on")
    private int superOn;

    @SerializedName("home_styles")
    private List<AdLayoutConfig> styles;

    /**
     * Defaults to 0 when home_first_time is missing.
     */
    @SerializedName("home_first_time")
    private int firstTime;

    @SerializedName("home_on")
    private int on = 1;

    /**
     * Defaults to 50 when home_num_limit is missing.
     */
    @SerializedName("home_num_limit")
    private int numLimit = 50;

    public final int getAutoInterval() {
        return this.autoInterval;
    }

    public final void setSuperOn(int i) {
        this.superOn = i;
    }

    public final void setOn(int i) {
        this.on = i;
    }

    public final int getNumLimit() {
        return this.numLimit;
    }

    public final List<AdLayoutConfig> getStyles() {
        return this.styles;
    }

    public final void setFirstTime(int i) {
        this.firstTime = i;
    }

    public final int getOn() {
        return this.on;
    }

    public final void setAutoInterval(int i) {
        this.autoInterval = i;
    }

    public final RateConfig getInterval() {
        return this.interval;
    }

    public final void setNumLimit(int i) {
        this.numLimit = i;
    }

    public final int getSuperOn() {
        return this.superOn;
    }

    public final int getFirstTime() {
        return this.firstTime;
    }

    public final void setStyles(List<AdLayoutConfig> list) {
        this.styles = list;
    }

    public final void setInterval(RateConfig rateConfig) {
        this.interval = rateConfig;
    }
}
