package app.ads.cpu.feed

import app.util2.StringBuilderUtils.StringHelper
import app.util2.text.codec.base.TextDecoder
import com.q.bdo.StringDecoder
import com.google.gson.annotations.SerializedName as oOOoo0
import java.io.Serializable

class CachedPageItem : Serializable {

    @oOOoo0("name")
    val name: String = ""

    @oOOoo0("c")
    val c: String = ""

    @oOOoo0("status")
    val status: String = ""

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 162)).append(name)
            .append(TextDecoder.decode(byteArrayOf(), 29))
            .append(c)
            .append(TextDecoder.decode(byteArrayOf(), 118)).append(status)
        return StringHelper.finishDecoded(byteArrayOf(13, 36), 13, builder)
    }

    fun isDefaultStatus(): Boolean {
        return status == StringDecoder.decode(byteArrayOf(), 77)
    }
}
