/*
 * Extends FeatureFlags.ForecastRecord with a Gson-mapped date string that defaults to empty.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class ForecastDate : FeatureFlags.ForecastRecord() {

    @SerializedName("date")
    var date = ""

}
