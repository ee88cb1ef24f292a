/*
 * On first access, builds a table of every Identified item from RouteBuilder, keyed by id and
 * logged one by one, then answers lookups by key.
 */
package app.registry

import androidx.collection.ArrayMap
import app.binding.api.Identified
import app.binding.app.DebugLog
import app.nav.route.RouteBuilder
import app.text.codec.TextDecoder

object EntryRegistry {
    @JvmField
    val entries: ArrayMap<Any, Identified> = ArrayMap()
    init {
        val list = RouteBuilder.create(Identified::class.java).all()
        for (entry in list as ArrayList<Identified>) {
            val id = entry.id
            // If two items share an id, the later one replaces the earlier.
            entries.put(id, entry)
            DebugLog.logI(TextDecoder.decode(byteArrayOf(), 171), TextDecoder.decode(byteArrayOf(), 62) + id)
        }
        TextDecoder.decode(byteArrayOf(), 41);
    }

    /**
     * Returns null when no item has this key.
     */
    fun find(key: Any): Identified? = entries[key]
}
