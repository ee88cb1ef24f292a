/*
 * Extends FeatureFlags.HistoryRecord with a Gson-mapped date string that defaults to empty.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class HistoryDate : FeatureFlags.HistoryRecord() {

    @SerializedName("date")
    var date = ""

}
