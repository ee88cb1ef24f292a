/*
 * Splits raw item strings into key/value Entry objects on first use and builds a composite cache
 * key from category, section, tail and items. These parsed fields are transient, so every accessor
 * and equals/hashCode calls parseIfNeeded first. Its null-tolerant checks also cover fields left
 * unset after Java deserialization. Index lookups go through keyAt, then valueFor.
 */
package ads.config

import androidx.collection.arrayMapOf
import com.common.codec.StringDecoder
import com.strings.decoder.StringDecoder2
import java.io.Serializable

/**
 * 通用键值内容载体（Serializable）。
 *
 * 由 [category]、[section]、[items]（每项按分隔符拆为 key 与 value）以及可选的 [tail] 组成。
 */
class BaseFragment(
    val category: String,
    val section: String,
    val items: List<String>,
    val tail: String = "",
) : Serializable {

    /** 按 [items] 顺序排列的 key。 */
    @Transient
    private var keys: MutableList<String> = ArrayList()

    @Transient
    private var entries: Map<String, Entry> = emptyMap()

    /** [equals] / [hashCode] 所用的缓存键，由 [category]、[section]、[tail] 与 [items] 拼接而成。 */
    @Transient
    private var cacheKey: String = ""

    /**
     * 从 [items] 解析键值对，为 [keys]/[entries]/[cacheKey] 懒填充。
     */
    private fun parseIfNeeded() {
        // Parsing runs only while entries is empty; with no items nothing is parsed, and the check
        // repeats on each call.
        if (items.isNotEmpty() && entries.isNullOrEmpty()) {
            val newEntries = HashMap<String, Entry>()
            keys = ArrayList()
            for (raw in items) {
                // Only the first two split parts are kept: a, b and c joined by the separator give
                // key a and value b, and c is dropped, while an item without the separator gets an
                // empty value.
                val entry = raw.split(StringDecoder2.decode(byteArrayOf(), 254)).let {
                    Entry(
                        it.getOrElse(0) { "" },
                        it.getOrElse(1) { "" }
                    )
                }
                // A duplicate key keeps the last value in the map but is listed twice in keys, so
                // both indexes resolve to that last value.
                newEntries[entry.key] = entry
                keys.add(entry.key)
            }
            entries = newEntries
        }
        if (cacheKey.isNullOrEmpty()) {
            cacheKey = items.joinToString(StringDecoder.decode(byteArrayOf(), 164)) { it }
            // Final form: category, section and trimmed tail joined by a separator, then a slash,
            // then the joined items; a blank tail adds an empty part.
            cacheKey = arrayOf(category, section, tail.trim().takeIf { it.isNotEmpty() } ?: "")
                .joinToString(StringDecoder2.decode(byteArrayOf(), 208)) { it } + "/" + cacheKey
        }
    }

    /** 类型相同且 [cacheKey] 一致时即视为相等。 */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class.
        if (other == null || other::class.java != this::class.java) return false
        other as BaseFragment
        parseIfNeeded()
        other.parseIfNeeded()
        return cacheKey == other.cacheKey
    }

    override fun hashCode(): Int {
        parseIfNeeded()
        return cacheKey.hashCode() * 31
    }

    /**
     * 按从 1 起的序号取 [items] 中对应项的 key，越界时返回空字符串。
     *  `idx == 1` → 第 0 个 [items] 对应的 key，依此类推。
     */
    fun keyAt(idx: Int): String {
        parseIfNeeded()
        // Indexes are 1-based: idx 0 or below, or past the last item, yields an empty string.
        val i = idx - 1
        return if (i in keys.indices) keys[i] else ""
    }

    /**
     * 按 key 取 value 字符串；键为空、不存在或无分隔时返回空字符串。
     */
    fun valueFor(key: String): String {
        parseIfNeeded()
        if (key.isEmpty()) return ""
        return entries[key]?.value ?: ""
    }

    fun hasKeyAt(idx: Int): Boolean {
        return hasKey(keyAt(idx))
    }

    fun hasKey(key: String): Boolean {
        parseIfNeeded()
        if (key.isEmpty()) return false
        return entries.containsKey(key)
    }

    /**
     * 生成只含一项的 Map<String, String>，其值为 [resolveCacheKey]。
     */
    fun asMap(): Map<String, String> {
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 99) to resolveCacheKey())
    }

    /**
     * [items] 中单项拆分后的键值对；无分隔符时 [value] 为空串。
     */
    data class Entry(
        val key: String,
        val value: String,
    ) {
        override fun toString(): String = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 155))
            .append(key)
            .append(StringDecoder2.decode(byteArrayOf(), 121))
            .append(value)
            .append(')')
            .toString()
    }

    fun resolveCacheKey(): String {
        parseIfNeeded()
        return cacheKey;
    }

    fun valueAt(idx: Int): String {
        val k = keyAt(idx)
        return valueFor(k)
    }

}
