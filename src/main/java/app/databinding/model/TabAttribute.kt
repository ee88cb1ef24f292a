/*
 * Gson maps the short JSON keys t, n, a and v onto one tab attribute record.
 */
package app.databinding.model

import com.google.gson.annotations.SerializedName

data class TabAttribute(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val attr: Int = 0,
    @SerializedName("v") val value: Int = 0
)
