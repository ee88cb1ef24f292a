/*
 * Gson-mapped response envelope that carries an errno status, an sid string and a typed data
 * payload, and is serializable as a Java object.
 */
package app.ads.cpu.feed

import app.util2.StringBuilderUtils.StringHelper
import app.util2.text.codec.base.TextDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiResponse<T> : Serializable {

    /**
     * Keeps -1 when the JSON has no errno field.
     */
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("sid")
    var sid: String = ""

    @SerializedName("data")
    var data: T? = null

    /**
     * Appends errno and sid between decoded labels, then StringHelper finishes the text with data
     * and a closing ')'.
     */
    override fun toString(): String {
        return StringHelper.appendAndClose(
            StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 73)).append(errno)
                .append(TextDecoder.decode(byteArrayOf(), 109))
                .append(sid)
                .append(TextDecoder.decode(byteArrayOf(), 136)),
            data, ')'
        )
    }
}
