/*
 * Adds a "date" string, empty by default, to the inherited ultraviolet desc and index.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

class UltravioletDay : LifeIndexes.UltravioletIndex() {
    @SerializedName("date")
    var date: String = ""
}
