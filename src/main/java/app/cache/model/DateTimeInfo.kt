/*
 * Holds a single date-time string read from the "datetime" key.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

open class DateTimeInfo {
    @SerializedName("datetime")
    var dateTime: String = ""
}
