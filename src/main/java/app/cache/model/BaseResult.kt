/*
 * Generic base result holding the "primary" string read from JSON.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

open class BaseResult<T> {
    @SerializedName("primary")
    var primary: String = ""
}
