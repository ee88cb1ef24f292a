/*
 * Groups seven per-feature config sections, each under its own JSON key inside marketing_config.
 * No section gets a default instance, so a getter returns null whenever its key is missing and
 * callers must null-check. Wifi, home, unlock, charge and lock all extend BaseConfig, so each of
 * those JSON objects also carries its own cartoon_show_time, request_round and pre_cache_on.
 */
package ads.config;

import com.google.gson.annotations.SerializedName;

public final class FeatureFlags {

    /**
     * Null unless the JSON has a wifi object; the same holds for every section below.
     */
    @SerializedName("wifi")
    private WifiConfig wifi;

    @SerializedName("home")
    private HomeConfig home;

    @SerializedName("timer")
    private TimerAdConfig timer;

    /**
     * Separate from the lock section; the two use distinct key prefixes, unlock_ and lock_.
     */
    @SerializedName("unlock")
    private UnlockConfig unlock;

    @SerializedName("electric")
    private ElectricAdConfig electric;

    /**
     * Its on and superOn both default to 1 once the object exists, but absent charge leaves this
     * null, not enabled.
     */
    @SerializedName("charge")
    private ChargeConfig charge;

    @SerializedName("lock")
    private LockConfig lock;

    public final WifiConfig getWifi() {
        return this.wifi;
    }

    public final void setHome(HomeConfig homeConfig) {
        this.home = homeConfig;
    }

    public final void setTimer(TimerAdConfig timerAdConfig) {
        this.timer = timerAdConfig;
    }

    public final UnlockConfig getUnlock() {
        return this.unlock;
    }

    public final ElectricAdConfig getElectric() {
        return this.electric;
    }

    public final ChargeConfig getCharge() {
        return this.charge;
    }

    public final TimerAdConfig getTimer() {
        return this.timer;
    }

    public final void setLock(LockConfig lockConfig) {
        this.lock = lockConfig;
    }

    public final HomeConfig getHome() {
        return this.home;
    }

    public final void setWifi(WifiConfig wifiConfig) {
        this.wifi = wifiConfig;
    }

    public final void setElectric(ElectricAdConfig electricAdConfig) {
        this.electric = electricAdConfig;
    }

    public final LockConfig getLock() {
        return this.lock;
    }

    public final void setUnlock(UnlockConfig unlockConfig) {
        this.unlock = unlockConfig;
    }

    public final void setCharge(ChargeConfig chargeConfig) {
        this.charge = chargeConfig;
    }
}
