/*
 * Adds a "date" string, empty by default, to the inherited cold-risk desc and index.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class ColdRiskDay : LifeIndexes.ColdRiskIndex() {
    @SerializedName("date")
    var date = ""
}
