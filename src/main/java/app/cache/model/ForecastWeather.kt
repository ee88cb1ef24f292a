package app.cache.model

import app.airquality.AirQualityRangeList
import app.airquality.ApiConstants
import app.airquality.DateTimeRecord
import com.google.gson.annotations.SerializedName as oOOoo0

class ForecastWeather {
    @oOOoo0("temperature")
    var temperature: List<ConfigValue<Float>>? = null

    @oOOoo0("wind")
    var wind: List<DateTimeRecord>? = null

    @oOOoo0("precipitation")
    var precipitation: List<ConfigValue<Float>>? = null

    @oOOoo0("cloudrate")
    var cloudRate: List<ConfigValue<Float>>? = null

    @oOOoo0("dswrf")
    var solarRadiation: List<ConfigValue<Float>>? = null

    @oOOoo0("skycon")
    var skycon: List<ConfigValue<String>>? = null

    @oOOoo0("visibility")
    var visibility: List<ConfigValue<Float>>? = null

    @oOOoo0("pressure")
    var pressure: List<ConfigValue<Float>>? = null

    @oOOoo0("humidity")
    var humidity: List<ConfigValue<Float>>? = null

    @oOOoo0("air_quality")
    var airQuality: AirQualityRangeList? = null

    @oOOoo0("status")
    var status: String = ""

    @oOOoo0("description")
    var description: String = ""

    @oOOoo0("serverTime")
    var serverTime: Long = 0L

    /** The city the forecast is for; not in the answer. */
    @Transient
    var cityName: String = ""

    fun cloudRateAt(index: Int): Float = cloudRate?.get(index)?.value ?: 0f

    fun solarRadiationAt(index: Int): Float = solarRadiation?.get(index)?.value ?: 0f

    fun pressureAt(index: Int): Float = pressure?.get(index)?.value ?: 0f

    fun precipitationAt(index: Int): Float = precipitation?.get(index)?.value ?: 0f

    fun humidityAt(index: Int): Float = humidity?.get(index)?.value ?: 0f

    fun windAt(index: Int): DateTimeRecord? = wind?.get(index)

    fun visibilityAt(index: Int): Float = visibility?.get(index)?.value ?: 0f

    fun temperatureAt(index: Int): Float = temperature?.get(index)?.value ?: 0f

    fun skyconAt(index: Int): String {
        val value = skycon?.get(index)?.value
        if (value.isNullOrEmpty()) return ""
        return ApiConstants.map(value)
    }
}
