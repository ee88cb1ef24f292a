/*
 * Adds a "date" string, empty by default, to everything inherited from SunTimes.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class ComfortDay : SunTimes() {
    @SerializedName("date")
    var date = ""
}
