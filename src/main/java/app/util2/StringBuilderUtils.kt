// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util2

object StringBuilderUtils {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedAndReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedPart(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedSegment(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringOnly(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringReturnTwo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendEncodedAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendToString(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun concat(value: Any?, value2: Any?): String = "$value$value2"
    @JvmStatic
    fun concatCharBetween(value: Any?, value2: Any?, value3: Any?): String = "$value$value2$value3"
    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun decodeStringChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun newBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun newBuilderTwo(value: Any?, value2: Any?): StringBuilder = StringBuilder().append(value).append(value2)
    object StringHelper {
        @JvmStatic
        fun appendDecodedIntReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringOnly(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringAndChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
        @JvmStatic
        fun appendDecodedReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
        @JvmStatic
        fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
        @JvmStatic
        fun appendAndClose(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringResult(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendStringChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
        @JvmStatic
        fun appendTextAndClose(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
        @JvmStatic
        fun buildDecodedMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
        @JvmStatic
        fun newBuilderWithChar(value: Any?): StringBuilder = StringBuilder().append(value)
        @JvmStatic
        fun stringBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
        @JvmStatic
        fun appendDecodedAndReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
        @JvmStatic
        fun newBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
        @JvmStatic
        fun appendDecodedStringReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringReturnTwo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun putColumnAndCreateSet(params: MutableMap<String, androidx.room.util.TableInfo.Column>, text: String, column: androidx.room.util.TableInfo.Column, number: Int): java.util.HashSet<androidx.room.util.TableInfo.ForeignKey> = params.put(text, column).let { java.util.HashSet(number) }
    }
    object helpers {
        object StringHelper {
        @JvmStatic
        fun appendDecodedIntReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringOnly(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
        @JvmStatic
        fun appendDecodedStringAndChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
            @JvmStatic
            fun newArrayMapChecked(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
            @JvmStatic
            fun newArrayMapFromDecoded(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
            @JvmStatic
            fun dispatchAndClear(bytes: ByteArray, key: Int, target: app.core.runtime.analytics.Analytics, params: MutableMap<String, Any?>) { target.dispatch(key.toString(), params); params.clear() }
            @JvmStatic
            fun dispatchDecodedAndClear(bytes: ByteArray, key: Int, target: app.core.runtime.analytics.Analytics, params: MutableMap<String, Any?>) { target.dispatch(key.toString(), params); params.clear() }
        }
    }
}
