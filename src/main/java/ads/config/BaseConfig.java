package ads.config;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public class BaseConfig {

    @oOOoo0("cartoon_show_time")
    private int cartoonShowTime = 3;

    @oOOoo0("request_round")
    private int requestRound = 1;

    @oOOoo0("pre_cache_on")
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
