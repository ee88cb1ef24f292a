package app.airquality;

import java.util.List;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class LifeIndices {

    @oOOoo0("coldRisk")
    private List<ColdRiskDay> coldRisk;

    @oOOoo0("carWashing")
    private List<HistoryDate> carWashing;

    @oOOoo0("ultraviolet")
    private List<UltravioletDay> ultraviolet;

    @oOOoo0("comfort")
    private List<SunDate> comfort;

    @oOOoo0("dressing")
    private List<ForecastDate> dressing;

    public final void setColdRisk(List<ColdRiskDay> value) {
        this.coldRisk = value;
    }

    public final void setUltraviolet(List<UltravioletDay> value) {
        this.ultraviolet = value;
    }

    public final void setCarWashing(List<HistoryDate> value) {
        this.carWashing = value;
    }

    public final List<ColdRiskDay> getColdRisk() {
        return this.coldRisk;
    }

    public final List<HistoryDate> getCarWashing() {
        return this.carWashing;
    }

    public final List<UltravioletDay> getUltraviolet() {
        return this.ultraviolet;
    }

    public final List<SunDate> getComfort() {
        return this.comfort;
    }

    public final void setDressing(List<ForecastDate> value) {
        this.dressing = value;
    }

    public final List<ForecastDate> getDressing() {
        return this.dressing;
    }

    public final void setComfort(List<SunDate> value) {
        this.comfort = value;
    }

}
