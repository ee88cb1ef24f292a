/*
 * Gson-mapped page entry with name, c and status strings, plus a status check and a text form.
 */
package app.ads.cpu.feed

import app.util2.StringBuilderUtils.StringHelper
import app.util2.text.codec.base.TextDecoder
import com.q.bdo.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CachedPageItem : Serializable {

    @SerializedName("name")
    val name: String = ""

    @SerializedName("c")
    val c: String = ""

    @SerializedName("status")
    val status: String = ""

    /**
     * Joins the three fields with decoded labels, then hands the builder to StringHelper with its
     * own byte arguments.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 162)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 29))
            .append(c)
            .append(TextDecoder.decode(byteArrayOf(), 118)).append(status)
        return StringHelper.finishDecoded(byteArrayOf(13, 36), 13, builder)
    }

    /**
     * Compares status with one decoded constant. If the JSON lacks status, the empty default is
     * the value compared.
     */
    fun isDefaultStatus(): Boolean {
        return status == StringDecoder.decode(byteArrayOf(), 77)
    }
}
