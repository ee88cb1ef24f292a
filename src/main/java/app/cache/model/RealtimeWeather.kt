package app.cache.model

import app.airquality.ApiConstants
import app.airquality.AirQualityReading
import app.airquality.LifeIndexes
import app.airquality.NearbyWeather
import app.airquality.Wind
import com.google.gson.annotations.SerializedName as oOOoo0

class RealtimeWeather {
    @oOOoo0("temperature")
    var temperature: Float = 0f

    @oOOoo0("apparent_temperature")
    var apparentTemperature: Float = 0f

    @oOOoo0("humidity")
    var humidity: Float = 0f

    @oOOoo0("cloudrate")
    var cloudRate: Float = 0f

    @oOOoo0("skycon")
    var skycon: String = ""

    @oOOoo0("precipitation")
    var precipitation: NearbyWeather = NearbyWeather()

    @oOOoo0("visibility")
    var visibility: Float = 0f

    @oOOoo0("pressure")
    var pressure: Float = 0f

    @oOOoo0("dswrf")
    var solarRadiation: Float = 0f

    @oOOoo0("wind")
    var wind: Wind = Wind()

    @oOOoo0("air_quality")
    var airQuality: AirQualityReading = AirQualityReading()

    @oOOoo0("life_index")
    var lifeIndex: LifeIndexes = LifeIndexes()

    @oOOoo0("status")
    var status: String = ""

    val skyconText: String
        get() = ApiConstants.map(skycon)
}
