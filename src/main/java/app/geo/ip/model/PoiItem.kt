/*
 * Maps one point-of-interest record from JSON through Gson, each property bound to the key named
 * in its annotation, and renders the record as text.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.util.codec.strings.internal.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder

/**
 * Every property is nullable, so a record that lacks any key still deserializes with that property
 * left null; only name is typed String, while the rest accept any JSON value.
 */
data class PoiItem(
    @field:JsonKey("address")
    val address: Any?,
    @field:JsonKey("businessarea")
    val businessArea: Any?,
    @field:JsonKey("direction")
    val direction: Any?,
    @field:JsonKey("distance")
    val distance: Any?,
    @field:JsonKey("id")
    val poiId: Any?,
    @field:JsonKey("location")
    val location: Any?,
    @field:JsonKey("name")
    val name: String?,
    @field:JsonKey("poiweight")
    val poiWeight: Any?,
    @field:JsonKey("tel")
    val tel: Any?,
    @field:JsonKey("type")
    val type: Any?
) {
    /**
     * Each decoded label goes in ahead of its value, with StringDecoder and TextDecoder used in
     * turn; type is not appended here but passed with the last label and a ')' character to
     * StringHelper.appendObjectChar.
     */
    override fun toString(): String = StringHelper.appendObjectChar(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 158)).append(address)
            .append(StringDecoder.decode(byteArrayOf(), 146)).append(businessArea)
            .append(TextDecoder.decode(byteArrayOf(), 143)).append(direction)
            .append(TextDecoder.decode(byteArrayOf(), 145)).append(distance)
            .append(StringDecoder.decode(byteArrayOf(), 178)).append(poiId)
            .append(TextDecoder.decode(byteArrayOf(), 227)).append(location)
            .append(TextDecoder.decode(byteArrayOf(), 111)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 50)).append(poiWeight)
            .append(TextDecoder.decode(byteArrayOf(), 59)).append(tel)
            .append(StringDecoder.decode(byteArrayOf(), 106)),
        type, ')'
    )
}
