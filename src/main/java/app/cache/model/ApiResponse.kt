package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

open class ApiResponse<T> {
    @oOOoo0("result")
    var result: T? = null

    @oOOoo0("")
    var code: Int = 0

    @oOOoo0("server_time")
    var serverTime: Long = 0

    @oOOoo0("status")
    var status: String = ""

    @oOOoo0("api_version")
    var apiVersion: String = ""

    @oOOoo0("api_status")
    var apiStatus: String = ""

    @oOOoo0("lang")
    var lang: String = ""

    @oOOoo0("unit")
    var unit: String = ""

    @oOOoo0("timezone")
    var timezone: String = ""

    @oOOoo0("location")
    var location: FloatArray = floatArrayOf(0f, 0f)
}
