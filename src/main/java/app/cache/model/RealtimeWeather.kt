/*
 * Models a snapshot of current conditions parsed by Gson. Scalars default to 0f or empty strings,
 * and nested objects start as fresh instances, so a missing key leaves them non-null.
 */
package app.cache.model

import app.airquality.ApiConstants
import app.airquality.AirQualityReading
import app.airquality.LifeIndexes
import app.airquality.NearbyWeather
import app.airquality.Wind
import com.google.gson.annotations.SerializedName

class RealtimeWeather {
    @SerializedName("temperature")
    var temperature: Float = 0f

    @SerializedName("apparent_temperature")
    var apparentTemperature: Float = 0f

    @SerializedName("humidity")
    var humidity: Float = 0f

    @SerializedName("cloudrate")
    var cloudRate: Float = 0f

    @SerializedName("skycon")
    var skycon: String = ""

    /**
     * Here the precipitation key holds one NearbyWeather object, not a list as in the forecast
     * model.
     */
    @SerializedName("precipitation")
    var precipitation: NearbyWeather = NearbyWeather()

    @SerializedName("visibility")
    var visibility: Float = 0f

    @SerializedName("pressure")
    var pressure: Float = 0f

    @SerializedName("dswrf")
    var solarRadiation: Float = 0f

    @SerializedName("wind")
    var wind: Wind = Wind()

    @SerializedName("air_quality")
    var airQuality: AirQualityReading = AirQualityReading()

    @SerializedName("life_index")
    var lifeIndex: LifeIndexes = LifeIndexes()

    @SerializedName("status")
    var status: String = ""

    /**
     * Unlike ForecastWeather.skyconAt, this passes the raw code to ApiConstants.map even when it
     * is empty.
     */
    val skyconText: String
        get() = ApiConstants.map(skycon)
}
