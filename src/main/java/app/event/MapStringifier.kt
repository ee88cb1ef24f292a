/*
 * Copies a map into an insertion-ordered map of its values' toString results, returning an empty
 * map for empty input.
 */
@file:JvmName("MapStringifier")

package app.event

fun toStringMap(backend: Backend, map: Map<String, Any>): Map<String, String> {
    if (map.isEmpty()) return emptyMap()
    val out = LinkedHashMap<String, String>(map.size)
    for ((k, v) in map) out[k] = v.toString()
    return out
}
