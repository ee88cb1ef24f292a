/*
 * Adds a generic minutely payload and a keypoint text to the fields inherited from BaseResult.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

class MinutelyData<T> : BaseResult<T>() {
    @SerializedName("minutely")
    var minutely: T? = null

    @SerializedName("forecast_keypoint")
    var forecastKeypoint: String = ""
}
