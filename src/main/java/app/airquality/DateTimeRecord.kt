/*
 * Adds the JSON "datetime" key, read into dateTime, to the fields inherited from Wind.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class DateTimeRecord : Wind() {
    @SerializedName("datetime")
    var dateTime: String = ""
}
