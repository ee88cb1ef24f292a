/*
 * Generic response envelope: Gson fills result with a payload of type T, alongside status,
 * version, locale and timing fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("result")
    var result: T? = null

    @SerializedName("")
    var code: Int = 0

    @SerializedName("server_time")
    var serverTime: Long = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("api_version")
    var apiVersion: String = ""

    @SerializedName("api_status")
    var apiStatus: String = ""

    @SerializedName("lang")
    var lang: String = ""

    @SerializedName("unit")
    var unit: String = ""

    @SerializedName("timezone")
    var timezone: String = ""

    /**
     * Defaults to two zeros, so a response without a location reads as 0,0 rather than null.
     */
    @SerializedName("location")
    var location: FloatArray = floatArrayOf(0f, 0f)
}
