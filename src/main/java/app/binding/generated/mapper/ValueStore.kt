/*
 * Holds process-wide state in a singleton: a lazily created map from string to any value, written
 * by put2 and read by get2. It also offers a router lookup, a path joiner and thirty string
 * constants decoded when the object first initializes.
 */
package app.binding.generated.mapper

import app.router.Router
import com.q.bdo.StringDecoder
import com.strings.codec.runtime.impl.TextDecoder

object ValueStore {

    /**
     * Returns null for a missing key. T is not reified, so the cast is unchecked here, and a value
     * of another type fails with ClassCastException only where the caller uses it.
     */
    fun <T> get2(key: String): T? {
        return map[key] as? T
    }

    /**
     * Replaces any earlier value stored under the same key.
     */
    fun put2(key: String, any: Any) {
        map[key] = any
    }

    /**
     * Resolves the path through Router navigation and casts the result with the same unchecked
     * cast as get2.
     */
    fun <T> getService(path: String): T? {
        val navigation = Router.getInstance().build(path).navigation()
        return navigation as? T
    }

    /**
     * Joins the non-null, non-empty segments with no separator. A segment longer than one
     * character that ends with the decoded suffix loses its last character first, while a segment
     * that is only that suffix is kept whole.
     */
    fun joinPath(vararg paths: String?): String {
        if (paths.isEmpty()) return ""
        val stringBuilder = StringBuilder()
        paths.forEach { path ->
            if (!path.isNullOrEmpty()) {
                if (path.endsWith(TextDecoder.decode(byteArrayOf(), 108)) && path.length > 1) {
                    stringBuilder.append(path.subSequence(0, path.length - 1))
                } else stringBuilder.append(path)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Created on first access, whether from get2, put2 or outside callers, since it is public and
     * mutable.
     */
    val map: MutableMap<String, Any> by lazy { mutableMapOf() }

    /**
     * Each constant is computed once at object initialization and exposed to Java as a static
     * field. KEY_12 and KEY_23 come from identical decoder calls.
     */
    @JvmField
    val KEY_01 = TextDecoder.decode(byteArrayOf(), 144)

    @JvmField
    val KEY_02 = TextDecoder.decode(byteArrayOf(), 250)

    @JvmField
    val KEY_03 = StringDecoder.decode(byteArrayOf(), 253)

    @JvmField
    val KEY_04 = TextDecoder.decode(byteArrayOf(), 145)

    @JvmField
    val KEY_05 = TextDecoder.decode(byteArrayOf(), 197)

    @JvmField
    val KEY_06 = StringDecoder.decode(byteArrayOf(), 85)

    @JvmField
    val KEY_07 = TextDecoder.decode(byteArrayOf(), 22)

    @JvmField
    val KEY_08 = TextDecoder.decode(byteArrayOf(), 76)

    @JvmField
    val KEY_09 = StringDecoder.decode(byteArrayOf(), 177)

    @JvmField
    val KEY_10 = StringDecoder.decode(byteArrayOf(), 217)

    @JvmField
    val KEY_11 = StringDecoder.decode(byteArrayOf(), 152)

    @JvmField
    val KEY_12 = TextDecoder.decode(byteArrayOf(), 191)

    @JvmField
    val KEY_13 = TextDecoder.decode(byteArrayOf(), 217)

    @JvmField
    val KEY_14 = TextDecoder.decode(byteArrayOf(), 130)

    @JvmField
    val KEY_15 = StringDecoder.decode(byteArrayOf(), 8)

    @JvmField
    val KEY_16 = StringDecoder.decode(byteArrayOf(), 126)

    @JvmField
    val KEY_17 = StringDecoder.decode(byteArrayOf(), 133)

    @JvmField
    val KEY_18 = TextDecoder.decode(byteArrayOf(), 65)

    @JvmField
    val KEY_19 = StringDecoder.decode(byteArrayOf(), 151)

    @JvmField
    val KEY_20 = TextDecoder.decode(byteArrayOf(), 176)

    @JvmField
    val KEY_21 = StringDecoder.decode(byteArrayOf(), 74)

    @JvmField
    val KEY_22 = StringDecoder.decode(byteArrayOf(), 232)

    @JvmField
    val KEY_23 = TextDecoder.decode(byteArrayOf(), 191)

    @JvmField
    val KEY_24 = StringDecoder.decode(byteArrayOf(), 171)

    @JvmField
    val KEY_25 = TextDecoder.decode(byteArrayOf(), 226)

    @JvmField
    val KEY_26 = TextDecoder.decode(byteArrayOf(), 161)

    @JvmField
    val KEY_27 = StringDecoder.decode(byteArrayOf(), 248)

    @JvmField
    val KEY_28 = StringDecoder.decode(byteArrayOf(), 234)

    @JvmField
    val KEY_29 = StringDecoder.decode(byteArrayOf(), 207)

    @JvmField
    val KEY_30 = StringDecoder.decode(byteArrayOf(), 203)
}
