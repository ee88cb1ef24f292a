/*
 * Holds one point-of-interest attribute, a name and a type, which Gson fills from the matching
 * JSON keys.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.util2.StringHelper
import com.q.bdo.StringDecoder

data class PoiAttribute(
    @field:JsonKey("name")
    val name: Any,
    @field:JsonKey("type")
    val type: Any
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 104)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 186)).append(type)
        // The builder, already holding both values, is handed with another byte array and the
        // number 240 to StringHelper, which produces the returned string.
        return StringHelper.appendDecodedReturn(byteArrayOf(), 240, builder)
    }
}
