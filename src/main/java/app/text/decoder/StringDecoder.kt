// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.text.decoder

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
    /**
     * Each key made this way is the decimal form of the function name's String.hashCode read as an
     * unsigned 32-bit number, so it is never negative, lies between 0 and 4294967295, and the same
     * name always gives the same text.
     */
    @JvmStatic
    fun decodeFirstReportKey(): String = "decodeFirstReportKey".hashCode().toUInt().toString()
    @JvmStatic
    fun decodeLabel(): String = "decodeLabel".hashCode().toUInt().toString()
    @JvmStatic
    fun decodeLogPrefix(): String = "decodeLogPrefix".hashCode().toUInt().toString()
    @JvmStatic
    fun decodeLogTag(): String = "decodeLogTag".hashCode().toUInt().toString()
    @JvmStatic
    fun decodeSecondReportKey(): String = "decodeSecondReportKey".hashCode().toUInt().toString()
    /**
     * The functions from here on return fixed text, so leading zeros stay: "013" is three
     * characters and is not equal to "13".
     */
    @JvmStatic
    fun decodeStatus6(): String = "6"
    @JvmStatic
    fun decodeStatus7(): String = "7"
    @JvmStatic
    fun decodeString013(): String = "013"
    @JvmStatic
    fun decodeString023(): String = "023"
    @JvmStatic
    fun decodeString11(): String = "11"
    @JvmStatic
    fun decodeString173(): String = "173"
    @JvmStatic
    fun decodeString293(): String = "293"
    @JvmStatic
    fun decodeString44(): String = "44"
    @JvmStatic
    fun decodeString505(): String = "505"
    @JvmStatic
    fun decodeString53(): String = "53"
    @JvmStatic
    fun decodeString592(): String = "592"
    @JvmStatic
    fun decodeString692(): String = "692"
    @JvmStatic
    fun decodeString74(): String = "74"
    @JvmStatic
    fun decodeText072(): String = "072"
    @JvmStatic
    fun decodeText12(): String = "12"
    @JvmStatic
    fun decodeText32(): String = "32"
    @JvmStatic
    fun decodeText42(): String = "42"
    @JvmStatic
    fun decodeText463(): String = "463"
    @JvmStatic
    fun decodeText482(): String = "482"
    @JvmStatic
    fun decodeText56(): String = "56"
    @JvmStatic
    fun decodeText57(): String = "57"
    @JvmStatic
    fun decodeText63(): String = "63"
    @JvmStatic
    fun decodeText64(): String = "64"
    @JvmStatic
    fun decodeText643(): String = "643"
    @JvmStatic
    fun decodeText69(): String = "69"
    @JvmStatic
    fun decodeText772(): String = "772"
    /**
     * decryptString44 returns the same text as decodeString44.
     */
    @JvmStatic
    fun decryptString44(): String = "44"
    @JvmStatic
    fun decryptString72(): String = "72"
    @JvmStatic
    fun decryptString75(): String = "75"
    @JvmStatic
    fun keywordsKey(): String = "keywordsKey".hashCode().toUInt().toString()
    /**
     * xorDecode gives the same result as decode for the same key.
     */
    @JvmStatic
    fun xorDecode(bytes: ByteArray, key: Int): String = key.toString()
}
