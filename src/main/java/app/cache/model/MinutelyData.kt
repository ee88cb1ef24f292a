package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

class MinutelyData<T> : BaseResult<T>() {
    @oOOoo0("minutely")
    var minutely: T? = null

    @oOOoo0("forecast_keypoint")
    var forecastKeypoint: String = ""
}
