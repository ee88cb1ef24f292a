/*
 * Keeps one string in DelegatingStore under a fixed key and writes it only when it differs from
 * the stored value. Through Transformer, it exposes that stored string while ignoring the
 * transformer's input.
 */
package app.analytics.report

import app.db.DelegatingStore
import app.init.function.Transformer
import app.util1.text.TextCodec
import com.q.bdo.StringDecoder

class PrefValueMapper : Transformer<String, String> {

    companion object PrefHelper {

        @JvmField
        val KEY: String = TextCodec.Decoder.decode(byteArrayOf(), 103)

        /**
         * Returns true only when a write happened; a value equal to the stored one leaves the
         * store untouched.
         */
        fun storeIfChanged(value: String): Boolean {
            if (value == getStoredValue()) return false
            DelegatingStore.getInstance().putString(TextCodec.Decoder.decode(byteArrayOf(), 102), value)
            return true
        }

        fun getStoredValue(): String? = DelegatingStore.getInstance().getString(TextCodec.Decoder.decode(byteArrayOf(), 102), "")
    }

    // The input is ignored; the stored value is returned, or a fallback when nothing is stored.
    override fun apply(s: String?): String {
        val stored = getStoredValue()
        // Both a null and an empty stored value take the fallback.
        return if (stored == null || stored.length == 0) StringDecoder.decode(byteArrayOf(), 241) else stored
    }
}
