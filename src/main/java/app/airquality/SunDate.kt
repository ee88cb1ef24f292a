/*
 * Extends FeatureFlags.SunRecord with a Gson-mapped date string that defaults to empty.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class SunDate : FeatureFlags.SunRecord() {

    @SerializedName("date")
    var date = ""

}
