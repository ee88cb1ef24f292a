package app.db.query.rule

import app.util.text.codec.core.TextDecoder

class LookupResult(
    val found: Boolean,
    val value: String,
    val tag: Tagged? = null
) {
    companion object Factory {
        val FOUND = LookupResult(true, TextDecoder.decode(byteArrayOf(), 176))
        val MISSING = LookupResult(false, TextDecoder.decode(byteArrayOf(), 53))

        @JvmStatic
        fun create(str: String, tagged: Tagged? = null): LookupResult {
            return LookupResult(false, str, tagged)
        }
    }

    class Tagged(val name: String, val data: Any? = null)
}
