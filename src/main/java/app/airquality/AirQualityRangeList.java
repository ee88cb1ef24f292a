/*
 * Gson model holding the "aqi" and "pm25" arrays as ConfigValue lists, with AQI entries typed by
 * AirQualityReading.AqiIndex and PM2.5 entries by Float.
 */
package app.airquality;

import java.util.List;

import app.cache.model.ConfigValue;

import com.google.gson.annotations.SerializedName;

public final class AirQualityRangeList {

    @SerializedName("aqi")
    private List<ConfigValue<AirQualityReading.AqiIndex>> aqi;

    @SerializedName("pm25")
    private List<ConfigValue<Float>> pm25;

    /**
     * These accessors return and store the list itself, so changes a caller makes show through
     * this object.
     */
    public final List<ConfigValue<Float>> getPm25() {
        return this.pm25;
    }

    public final List<ConfigValue<AirQualityReading.AqiIndex>> getAqi() {
        return this.aqi;
    }

    public final void setAqi(List<ConfigValue<AirQualityReading.AqiIndex>> value) {
        this.aqi = value;
    }

    public final void setPm25(List<ConfigValue<Float>> value) {
        this.pm25 = value;
    }

}
