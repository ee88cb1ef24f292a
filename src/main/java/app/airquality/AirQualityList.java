/*
 * Gson model that reads the JSON arrays "aqi" and "pm25" into typed range lists; each getter and
 * setter hands out or replaces the stored list reference directly, with no copy or null check.
 */
package app.airquality;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AirQualityList {

    @SerializedName("aqi")
    private List<AqiLevelRange> aqi;

    @SerializedName("pm25")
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
