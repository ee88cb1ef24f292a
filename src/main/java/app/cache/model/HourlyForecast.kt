package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

class HourlyForecast<T> : BaseResult<T>() {
    @oOOoo0("hourly")
    var hourly: T? = null

    @oOOoo0("forecast_keypoint")
    var forecastKeypoint: String = ""
}
