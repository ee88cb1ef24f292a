package app.ad.cell.model

import app.util.strings.codec.impl.StringCodec
import com.q.bdo.StringDecoder

/**
 * Holds a mode and a value, and maps cell code names to integer codes.
 */
class CodeLookup {
    var mode: String = StringDecoder.decode(byteArrayOf(), 199)
    var value: String = ""
    var items: List<String> = emptyList()

    companion object {
        private val CODE_MAP = mapOf(
            StringDecoder.decode(byteArrayOf(), 171) to 0,
            StringCodec.decode(byteArrayOf(), 204) to 1,
            StringDecoder.decode(byteArrayOf(), 245) to 2,
            StringDecoder.decode(byteArrayOf(), 48) to 3,
            StringDecoder.decode(byteArrayOf(), 22) to 4,
            StringCodec.decode(byteArrayOf(), 9) to 5,
            StringCodec.decode(byteArrayOf(), 23) to 6,
            StringDecoder.decode(byteArrayOf(), 37) to 7,
            StringCodec.decode(byteArrayOf(), 157) to 14,
            StringCodec.decode(byteArrayOf(), 156) to 30
        )

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), 227)

        /**
         * Resolves an integer code from the shared lookup table.
         *
         * @param mode The string identifier of the cell code.
         * @return The corresponding integer code, or -1 if not found.
         */
        @JvmStatic
        fun findCode(mode: String): Int {
            return CODE_MAP[mode] ?: -1
        }

        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 241)
    }

    /**
     * @return True if the mode matches the expected one and a value is set.
     */
    fun isValid(): Boolean = mode == StringCodec.decode(byteArrayOf(), 173) && value.isNotEmpty()

    /**
     * @return An empty string for the excluded mode, otherwise the value.
     */
    fun resolveValue(): String {
            return if (mode == StringCodec.decode(byteArrayOf(), 84)) {
            ""
        } else {
            value
        }
    }
}
