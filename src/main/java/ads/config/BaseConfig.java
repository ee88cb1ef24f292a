/*
 * Gson-mapped settings shared by every per-feature config subclass. Gson builds these through the
 * default constructor, so a key missing from the JSON keeps the initial value set here.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public class BaseConfig {

    /**
     * Defaults to 3 when cartoon_show_time is absent.
     */
    @SerializedName("cartoon_show_time")
    private int cartoonShowTime = 3;

    /**
     * Defaults to 1 when request_round is absent.
     */
    @SerializedName("request_round")
    private int requestRound = 1;

    /**
     * No initializer, so an absent pre_cache_on reads as 0.
     */
    @SerializedName("pre_cache_on")
    private int preCacheOn;

    public final void setRequestRound(int i) {
        this.requestRound = i;
    }

    public final int getPreCacheOn() {
        return this.preCacheOn;
    }

    public final int getCartoonShowTime() {
        return this.cartoonShowTime;
    }

    public final void setPreCacheOn(int i) {
        this.preCacheOn = i;
    }

    public final int getRequestRound() {
        return this.requestRound;
    }

    public final void setCartoonShowTime(int i) {
        this.cartoonShowTime = i;
    }
}
