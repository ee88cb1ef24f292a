/*
 * Holds one date string that Gson reads from the "date" key; the class is open so other models can
 * extend it.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

open class DateInfo {
    @SerializedName("date")
    var date: String = ""
}
