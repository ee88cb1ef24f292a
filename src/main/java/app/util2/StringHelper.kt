// Stands in for a hidden-string helper of the app: the hidden texts stay hidden, and each one
// is handed back as the digits of the key it is given.
package app.util2

/**
 * A flat set of static helpers that mixes builder appends, hash steps, event dispatch, map
 * creation and a few Android and file lookups. None keeps state of its own, so any shared state
 * lives in the builders, maps and targets passed in.
 */
object StringHelper {
    @JvmStatic
    fun accumulateHash(value: Any?, number: Int, number2: Int): Int = (number + (value?.hashCode() ?: 0)) * number2
    /**
     * Two overloads share this name: the first adds only the key digits, and the second adds value
     * and then ch with no key.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendAndFinish(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    /**
     * Writes the builder's text plus value to the Android error log, with text as the tag and
     * error, which may be null, as the attached throwable. The int that Log.e returns is dropped,
     * so the call yields Unit, and the builder keeps the appended value afterwards.
     */
    @JvmStatic
    fun appendAndLog(value: Any?, builder: StringBuilder, text: String, error: Throwable?): Unit = android.util.Log.e(text, builder.append(value).toString(), error).let { }
    @JvmStatic
    fun appendBoolAndChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    /**
     * Three overloads by arity: key alone, key then value, or key then value then ch. With key 5,
     * value "q" and ch '.', builder "k" ends as "k5q.".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedAndReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedIntReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedObjectAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedReturn(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    /**
     * This and appendDecodedStringChar both add key, value and ch, so key 1, value "b" and ch '#'
     * append "1b#".
     */
    @JvmStatic
    fun appendDecodedStringAndChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun appendDecodedStringChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun appendDecodedStringOnly(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringReturn(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedStringReturnTwo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendDecodedValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendEntry(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendFieldEnd(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    /**
     * Unlike the Char-taking members, both extra arguments here are Any?, so builder "" plus 1 and
     * null would not be used; instead, builder "x" with 1 and null gives "x1null".
     */
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Any?, value2: Any?): String = builder.append(value).append(value2).toString()
    @JvmStatic
    fun appendIntString(builder: StringBuilder, value: Any?, value2: Any?): String = builder.append(value).append(value2).toString()
    @JvmStatic
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendLabeledClosing(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun appendLabeledEnd(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendObjectChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    @JvmStatic
    fun appendPrefixedClosing(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, value: Any?, ch: Char): String = builder.append(value).append(ch).toString()
    /**
     * Adds value and then two chars in order, so value 3 with '(' and ')' appends "3()" after the
     * builder's existing text.
     */
    @JvmStatic
    fun appendStringTwoChars(builder: StringBuilder, value: Any?, ch: Char, ch2: Char): String = builder.append(value).append(ch).append(ch2).toString()
    @JvmStatic
    fun appendTextAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun appendWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun buildWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun buildWithText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    /**
     * builderOf and the newBuilder overloads below return a fresh builder that already holds their
     * arguments, ready to be passed into the append members.
     */
    @JvmStatic
    fun builderOf(value: Any?, value2: Any?): StringBuilder = StringBuilder().append(value).append(value2)
    @JvmStatic
    fun closeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    @JvmStatic
    fun combineHash(value: Any?, number: Int, number2: Int): Int = (number + (value?.hashCode() ?: 0)) * number2
    @JvmStatic
    fun concat(value: Any?, value2: Any?): String = "$value$value2"
    @JvmStatic
    fun concatCharBetween(value: Any?, value2: Any?, value3: Any?): String = "$value$value2$value3"
    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    /**
     * Returns only the key digits, with no builder involved, so key 1024 yields "1024".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
    @JvmStatic
    fun decodeAppString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun decodeWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(key.toString()).append(value).toString()
    @JvmStatic
    fun decodeWithStringAndChar(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    /**
     * Sends params to target.dispatch under the key digits and then empties the map.
     * dispatchDecodedAndClear below does the same, while dispatchDecoded leaves params as they
     * are. If dispatch throws, clear does not run.
     */
    @JvmStatic
    fun dispatchAndClear(bytes: ByteArray, key: Int, target: app.core.runtime.ReportFacade, params: MutableMap<String, Any?>) { target.dispatch(key.toString(), params); params.clear() }
    @JvmStatic
    fun dispatchDecoded(bytes: ByteArray, key: Int, target: app.core.runtime.ReportFacade, params: MutableMap<String, Any?>): Unit = target.dispatch(key.toString(), params)
    @JvmStatic
    fun dispatchDecodedAndClear(bytes: ByteArray, key: Int, target: app.core.runtime.ReportFacade, params: MutableMap<String, Any?>) { target.dispatch(key.toString(), params); params.clear() }
    @JvmStatic
    fun endWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(key.toString()).toString()
    /**
     * A null path returns false without building a File. Otherwise the answer comes from
     * File.exists, which is false both for a missing entry and for one that cannot be read.
     */
    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && java.io.File(path).exists()
    /**
     * Long division truncates toward zero before the result becomes digits: 7 and 2 give "3", and
     * -7 and 2 give "-3". A number2 of 0 throws ArithmeticException, and Long.MIN_VALUE divided by
     * -1 wraps back to Long.MIN_VALUE.
     */
    @JvmStatic
    fun formatQuotient(number: Long, number2: Long): String = (number / number2).toString()
    /**
     * Looks up the string resource with id number in context; an id with no such resource makes
     * getString throw Resources.NotFoundException.
     */
    @JvmStatic
    fun getStringResource(context: android.content.Context, number: Int): String = context.getString(number)
    @JvmStatic
    fun hashCombine(value: Any?, number: Int, number2: Int): Int = (number + (value?.hashCode() ?: 0)) * number2
    /**
     * This joinDecoded also takes ch and adds it last, so key 3, value "a" and ch ',' append
     * "3a,".
     */
    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?, ch: Char): String = builder.append(key.toString()).append(value).append(ch).toString()
    /**
     * Both ArrayMap members and newParamMap below throw IllegalStateException with the key digits
     * as the message when value is null. Otherwise value is only checked, and a new empty map is
     * returned.
     */
    @JvmStatic
    fun newArrayMapChecked(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
    @JvmStatic
    fun newArrayMapFromDecoded(bytes: ByteArray, key: Int, value: Any?): androidx.collection.ArrayMap<String, Any?> = checkNotNull(value) { key.toString() }.let { androidx.collection.ArrayMap() }
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun newBuilder(value: Any?, value2: Any?, value3: Any?): StringBuilder = StringBuilder().append(value).append(value2).append(value3)
    @JvmStatic
    fun newBuilderOf(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun newBuilderWithChar(value: Any?): StringBuilder = StringBuilder().append(value)
    @JvmStatic
    fun newParamMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = checkNotNull(value) { key.toString() }.let { HashMap() }
    /**
     * Puts column into params under text, replacing any column already stored there, then returns
     * an empty HashSet of foreign keys sized by number. A negative number throws only after params
     * has been changed.
     */
    @JvmStatic
    fun putColumnAndCreateSet(params: MutableMap<String, androidx.room.util.TableInfo.Column>, text: String, column: androidx.room.util.TableInfo.Column, number: Int): java.util.HashSet<androidx.room.util.TableInfo.ForeignKey> = params.put(text, column).let { java.util.HashSet(number) }
    /**
     * Returns a new HashMap with one entry keyed by the key digits, so key 5 and value true give
     * {"5"=true}. The type of value rules out null.
     */
    @JvmStatic
    fun singleEntryMap(bytes: ByteArray, key: Int, value: Any): HashMap<String, Any?> = hashMapOf(key.toString() to value)
    /**
     * Starts a builder holding value, with the same result as the one-argument newBuilder.
     */
    @JvmStatic
    fun startWith(value: Any?): StringBuilder = StringBuilder().append(value)
}
