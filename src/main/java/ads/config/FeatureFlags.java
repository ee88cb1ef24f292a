package ads.config;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class FeatureFlags {

    @oOOoo0("wifi")
    private WifiConfig wifi;

    @oOOoo0("home")
    private HomeConfig home;

    @oOOoo0("timer")
    private TimerAdConfig timer;

    @oOOoo0("unlock")
    private UnlockConfig unlock;

    @oOOoo0("electric")
    private ElectricAdConfig electric;

    @oOOoo0("charge")
    private ChargeConfig charge;

    @oOOoo0("lock")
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
