/*
 * Wraps a version string and a nullable value of type T, which Gson maps to the JSON keys version
 * and res.
 */
package app.ads.cpu.feed

import app.common.util.text.codec.StringDecoder
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

class VersionedValue<T> : Serializable {

    @field:JsonName("version")
    var version: String = ""

    @field:JsonName("res")
    var value: T? = null

    /**
     * A null value is appended as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 0x94))
        sb.append(version)
        sb.append(StringDecoder.decode(byteArrayOf(), 0xfa))
        sb.append(value).append(')')
        return sb.toString()
    }
}
