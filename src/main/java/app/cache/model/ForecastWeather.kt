/*
 * Models a forecast parsed by Gson. Each weather field is a list of per-step values. The index
 * accessors read the same position across those lists and fall back to 0f or an empty string when
 * a list is absent.
 */
package app.cache.model

import app.airquality.AirQualityRangeList
import app.airquality.ApiConstants
import app.airquality.DateTimeRecord
import com.google.gson.annotations.SerializedName

class ForecastWeather {
    @SerializedName("temperature")
    var temperature: List<ConfigValue<Float>>? = null

    @SerializedName("wind")
    var wind: List<DateTimeRecord>? = null

    @SerializedName("precipitation")
    var precipitation: List<ConfigValue<Float>>? = null

    @SerializedName("cloudrate")
    var cloudRate: List<ConfigValue<Float>>? = null

    @SerializedName("dswrf")
    var solarRadiation: List<ConfigValue<Float>>? = null

    @SerializedName("skycon")
    var skycon: List<ConfigValue<String>>? = null

    @SerializedName("visibility")
    var visibility: List<ConfigValue<Float>>? = null

    @SerializedName("pressure")
    var pressure: List<ConfigValue<Float>>? = null

    @SerializedName("humidity")
    var humidity: List<ConfigValue<Float>>? = null

    @SerializedName("air_quality")
    var airQuality: AirQualityRangeList? = null

    @SerializedName("status")
    var status: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("serverTime")
    var serverTime: Long = 0L

    /** The city the forecast is for; not in the answer. */
    @Transient
    var cityName: String = ""

    /**
     * A null list gives 0f, but an index past the end of the list still throws
     * IndexOutOfBoundsException. The other Float accessors follow the same pattern.
     */
    fun cloudRateAt(index: Int): Float = cloudRate?.get(index)?.value ?: 0f

    fun solarRadiationAt(index: Int): Float = solarRadiation?.get(index)?.value ?: 0f

    fun pressureAt(index: Int): Float = pressure?.get(index)?.value ?: 0f

    fun precipitationAt(index: Int): Float = precipitation?.get(index)?.value ?: 0f

    fun humidityAt(index: Int): Float = humidity?.get(index)?.value ?: 0f

    /**
     * Returns the record itself rather than a default, so callers must handle null when the list
     * is missing.
     */
    fun windAt(index: Int): DateTimeRecord? = wind?.get(index)

    fun visibilityAt(index: Int): Float = visibility?.get(index)?.value ?: 0f

    fun temperatureAt(index: Int): Float = temperature?.get(index)?.value ?: 0f

    /**
     * Maps only non-empty codes. A null list, or a null or empty value at that index, returns an
     * empty string.
     */
    fun skyconAt(index: Int): String {
        val value = skycon?.get(index)?.value
        if (value.isNullOrEmpty()) return ""
        return ApiConstants.map(value)
    }
}
