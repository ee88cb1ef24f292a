/*
 * Adds an hourly payload of type T, null until set, and a keypoint summary string to BaseResult.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class HourlyForecast<T> : BaseResult<T>() {
    @SerializedName("hourly")
    var hourly: T? = null

    @SerializedName("forecast_keypoint")
    var forecastKeypoint: String = ""
}
