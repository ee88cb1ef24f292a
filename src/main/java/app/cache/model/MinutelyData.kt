package app.cache.model

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0

class MinutelyData<T> : BaseResult<T>() {
    @oOOoo0("minutely")
    var minutely: T? = null

    @oOOoo0("forecast_keypoint")
    var forecastKeypoint: String = ""
}
