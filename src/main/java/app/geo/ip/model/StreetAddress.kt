/*
 * Gson-mapped street address entry whose five fields are typed Any?, so each keeps whatever value
 * Gson parsed. toString joins each field after a label from the decoders and closes with a
 * parenthesis.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName
import app.support.text.codec.impl.TextDecoder
import com.crypt.strings.StringDecoder

/**
 * Generated equals and hashCode compare all five fields, while toString below replaces the
 * generated one.
 */
data class StreetAddress(
    @SerializedName("direction")
    val direction: Any?,
    @SerializedName("distance")
    val distance: Any?,
    @SerializedName("location")
    val location: Any?,
    @SerializedName("number")
    val number: Any?,
    @SerializedName("street")
    val street: Any?
) {
    // The field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        // Appends in declaration order, each field right after its label; a null field prints as
        // null.
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 128)).append(direction)
            .append(TextDecoder.decode(byteArrayOf(), 11)).append(distance)
            .append(TextDecoder.decode(byteArrayOf(), 92)).append(location)
            .append(StringDecoder.decode(byteArrayOf(), 161)).append(number)
            .append(TextDecoder.decode(byteArrayOf(), 230)).append(street)
            .append(')')
            .toString()
    }
}
