package app.http.params

import app.util.text.codec.strings.TextDecoder
import com.q.bdo.StringDecoder
import java.util.Locale

object Resource {

    @JvmField val ALIAS_0 = StringDecoder.decode(byteArrayOf(), 117)
    @JvmField val ALIAS_1 = TextDecoder.decode(byteArrayOf(), 103)
    @JvmField val ALIAS_2 = TextDecoder.decode(byteArrayOf(), 65)
    @JvmField val ALIAS_3 = StringDecoder.decode(byteArrayOf(), 173)
    @JvmField val ALIAS_4 = StringDecoder.decode(byteArrayOf(), 252)
    @JvmField val ALIAS_5 = StringDecoder.decode(byteArrayOf(), 196)
    @JvmField val ALIAS_6 = TextDecoder.decode(byteArrayOf(), 103)
    @JvmField val ALIAS_7 = StringDecoder.decode(byteArrayOf(), 192)
    @JvmField val ALIAS_8 = StringDecoder.decode(byteArrayOf(), 219)
    @JvmField val ALIAS_9 = TextDecoder.decode(byteArrayOf(), 221)
    @JvmField val ALIAS_10 = TextDecoder.decode(byteArrayOf(), 157)
    @JvmField val ALIAS_11 = StringDecoder.decode(byteArrayOf(), 74)
    @JvmField val ALIAS_12 = StringDecoder.decode(byteArrayOf(), 241)
    @JvmField val ALIAS_13 = TextDecoder.decode(byteArrayOf(), 213)

    // Maps a known name (compared lowercased) to its replacement; any other input comes back unchanged.
    fun resolve(s: String): String {
        return when (s.lowercase(Locale.ROOT)) {
            TextDecoder.decode(byteArrayOf(), 13) -> TextDecoder.decode(byteArrayOf(), 152)
            StringDecoder.decode(byteArrayOf(), 122) -> TextDecoder.decode(byteArrayOf(), 136)
            TextDecoder.decode(byteArrayOf(), 133) -> StringDecoder.decode(byteArrayOf(), 221)
            TextDecoder.decode(byteArrayOf(), 97) -> StringDecoder.decode(byteArrayOf(), 122)
            TextDecoder.decode(byteArrayOf(), 201) -> TextDecoder.decode(byteArrayOf(), 224)
            StringDecoder.decode(byteArrayOf(), 1) -> TextDecoder.decode(byteArrayOf(), 205)
            TextDecoder.decode(byteArrayOf(), 45) -> TextDecoder.decode(byteArrayOf(), 105)
            TextDecoder.decode(byteArrayOf(), 110) -> StringDecoder.decode(byteArrayOf(), 176)
            StringDecoder.decode(byteArrayOf(), 95) -> StringDecoder.decode(byteArrayOf(), 23)
            TextDecoder.decode(byteArrayOf(), 79) -> StringDecoder.decode(byteArrayOf(), 210)
            TextDecoder.decode(byteArrayOf(), 8) -> StringDecoder.decode(byteArrayOf(), 103)
            TextDecoder.decode(byteArrayOf(), 160) -> TextDecoder.decode(byteArrayOf(), 98)
            else -> s
        }
    }
}
