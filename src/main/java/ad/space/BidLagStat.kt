/*
 * Holds a bid's lag range, eCPM and result text as parsed by Gson, with Int views of the lags and
 * two result checks.
 */
package ad.space

import com.google.gson.annotations.SerializedName

open class BidLagStat {

    @SerializedName("min_lag")
    var minLag: Long = 0L

    @SerializedName("max_lag")
    var maxLag: Long = 0L

    @SerializedName("ecpm")
    var ecpm: Int = 0

    @SerializedName("result")
    var result: String = ""

    // Read from the current values, so that they follow the parsed fields.
    val minLagInt: Int get() = minLag.toInt()
    val maxLagInt: Int get() = maxLag.toInt()

    fun isResultOne(): Boolean =
        result == o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 111)

    fun isResultTwo(): Boolean =
        result == o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 221)

    /**
     * Gson skips this transient field.
     */
    @Transient
    private val defaultValue: String = ""

    open fun key(): String = defaultValue
}
