/*
 * Value holding a cache source's identifiers, all defaulting to zero or empty.
 */
package app.cache.stream

data class CacheEntry(
    val version: Int = 0,
    val name: String = "",
    val path: String = "",
    val tag: String = ""
)
