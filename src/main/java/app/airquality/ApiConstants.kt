/*
 * Supplies string constants, each produced by a decode call on StringDecoder or StringDecoder2
 * with its own int argument. They sit in the companion object, so they are computed once, when the
 * companion is first initialised. @JvmField exposes them to Java callers as static fields rather
 * than getters. map translates an incoming string into a paired string by comparing it against
 * keys decoded in the same way.
 */
package app.airquality

import app.core.strings.StringDecoder
import com.q.bdo.StringDecoder2

class ApiConstants {

    companion object {
        /**
         * Returns the companion itself, so callers can reach map and the fields through
         * ApiConstants.manager as well as directly.
         */
        val manager get() = this

        /**
         * Each lookupKey field keeps the result of one decode call; lookupKey10 and lookupKey11
         * are built from the same decoder and argument, 39.
         */
        @JvmField
        val lookupKey01 = StringDecoder.decode(byteArrayOf(), 115)
        @JvmField
        val lookupKey02 = StringDecoder2.decode(byteArrayOf(), 145)
        @JvmField
        val lookupKey03 = StringDecoder2.decode(byteArrayOf(), 171)
        @JvmField
        val lookupKey04 = StringDecoder2.decode(byteArrayOf(), 46)
        @JvmField
        val lookupKey05 = StringDecoder2.decode(byteArrayOf(), 75)
        @JvmField
        val lookupKey06 = StringDecoder2.decode(byteArrayOf(), 97)
        @JvmField
        val lookupKey07 = StringDecoder2.decode(byteArrayOf(), 17)
        @JvmField
        val lookupKey08 = StringDecoder.decode(byteArrayOf(), 177)
        @JvmField
        val lookupKey09 = StringDecoder.decode(byteArrayOf(), 128)
        @JvmField
        val lookupKey10 = StringDecoder2.decode(byteArrayOf(), 39)
        @JvmField
        val lookupKey11 = StringDecoder2.decode(byteArrayOf(), 39)
        @JvmField
        val lookupKey12 = StringDecoder.decode(byteArrayOf(), 171)
        @JvmField
        val lookupKey13 = StringDecoder.decode(byteArrayOf(), 6)
        @JvmField
        val lookupKey14 = StringDecoder2.decode(byteArrayOf(), 192)
        @JvmField
        val lookupKey15 = StringDecoder.decode(byteArrayOf(), 216)
        @JvmField
        val lookupKey16 = StringDecoder.decode(byteArrayOf(), 29)
        @JvmField
        val lookupKey17 = StringDecoder2.decode(byteArrayOf(), 19)
        @JvmField
        val lookupKey18 = StringDecoder2.decode(byteArrayOf(), 50)
        @JvmField
        val lookupKey19 = StringDecoder2.decode(byteArrayOf(), 175)
        @JvmField
        val lookupKey20 = StringDecoder.decode(byteArrayOf(), 116)

        // Maps a known key to its counterpart; any other key yields a fixed fallback.
        fun map(stringName: String) = when(stringName) {
            // A branch key and its result can come from different decoders, so each side of a
            // branch is defined by its own decoder and argument.
            StringDecoder.decode(byteArrayOf(), 223) -> StringDecoder2.decode(byteArrayOf(), 169)
            StringDecoder2.decode(byteArrayOf(), 241) -> StringDecoder.decode(byteArrayOf(), 38)
            StringDecoder2.decode(byteArrayOf(), 100) -> StringDecoder.decode(byteArrayOf(), 44)
            StringDecoder2.decode(byteArrayOf(), 18) -> StringDecoder.decode(byteArrayOf(), 143)
            StringDecoder2.decode(byteArrayOf(), 175) -> StringDecoder.decode(byteArrayOf(), 245)
            StringDecoder2.decode(byteArrayOf(), 253) -> StringDecoder.decode(byteArrayOf(), 222)
            StringDecoder.decode(byteArrayOf(), 54) -> StringDecoder2.decode(byteArrayOf(), 87)
            StringDecoder.decode(byteArrayOf(), 223) -> StringDecoder.decode(byteArrayOf(), 99)
            StringDecoder2.decode(byteArrayOf(), 220) -> StringDecoder.decode(byteArrayOf(), 96)
            StringDecoder.decode(byteArrayOf(), 84) -> StringDecoder2.decode(byteArrayOf(), 148)
            StringDecoder.decode(byteArrayOf(), 120) -> StringDecoder2.decode(byteArrayOf(), 216)
            StringDecoder.decode(byteArrayOf(), 29) -> StringDecoder2.decode(byteArrayOf(), 209)
            StringDecoder.decode(byteArrayOf(), 7) -> StringDecoder.decode(byteArrayOf(), 171)
            StringDecoder2.decode(byteArrayOf(), 87) -> StringDecoder.decode(byteArrayOf(), 47)
            StringDecoder2.decode(byteArrayOf(), 120) -> StringDecoder2.decode(byteArrayOf(), 210)
            StringDecoder2.decode(byteArrayOf(), 194) -> StringDecoder.decode(byteArrayOf(), 197)
            StringDecoder.decode(byteArrayOf(), 237) -> StringDecoder2.decode(byteArrayOf(), 118)
            StringDecoder2.decode(byteArrayOf(), 169) -> StringDecoder.decode(byteArrayOf(), 100)
            StringDecoder.decode(byteArrayOf(), 17) -> StringDecoder2.decode(byteArrayOf(), 233)
            StringDecoder.decode(byteArrayOf(), 19) -> StringDecoder.decode(byteArrayOf(), 217)
            else -> StringDecoder2.decode(byteArrayOf(), 154)
        }
    }

}
