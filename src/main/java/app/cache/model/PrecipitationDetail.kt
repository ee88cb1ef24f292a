/*
 * Holds a precipitation answer that Gson fills from the annotated JSON keys; three nullable float
 * series are read by index through the getters, which return null when a whole series is absent.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

/**
 * 降水详情
 */
class PrecipitationDetail {
    @SerializedName("precipitation")
    var precipitationList: List<Float>? = null
    @SerializedName("precipitation_2h")
    var precipitation2h: List<Float>? = null
    @SerializedName("probability")
    var probability: List<Float>? = null
    @SerializedName("status")
    var status: String = ""
    @SerializedName("datasource")
    var datasource: String = ""
    @SerializedName("description")
    var description: String? = null

    /**
     * An index past the end of a present list still throws IndexOutOfBoundsException; only a
     * missing list yields null.
     */
    fun getPrecipitation2hAt(index: Int): Float? {
        return precipitation2h?.get(index)
    }
    fun getPrecipitationListAt(index: Int): Float? {
        return precipitationList?.get(index)
    }
    fun getProbabilityAt(index: Int): Float? {
        return probability?.get(index)
    }
}
