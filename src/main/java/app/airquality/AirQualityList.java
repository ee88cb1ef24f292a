package app.airquality;

import java.util.List;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

public final class AirQualityList {

    @oOOoo0("aqi")
    private List<AqiLevelRange> aqi;

    @oOOoo0("pm25")
    private List<HumidityRange> pm25;

    public final List<HumidityRange> getPm25() {
        return this.pm25;
    }

    public final List<AqiLevelRange> getAqi() {
        return this.aqi;
    }

    public final void setAqi(List<AqiLevelRange> value) {
        this.aqi = value;
    }

    public final void setPm25(List<HumidityRange> value) {
        this.pm25 = value;
    }

}
