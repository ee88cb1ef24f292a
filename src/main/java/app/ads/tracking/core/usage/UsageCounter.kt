package app.ads.tracking.core.usage

import androidx.collection.LruCache
import app.util.text.codec.impl.StringDecoder

class UsageCounter {

    private val caches = arrayOf(LruCache<String, Int>(32), LruCache<String, Int>(32))

    // Bumps the count for the key in the cache picked by type and returns the new count
    fun increment(type: String, spaceId: String): Int {
        val idx = if (type != StringDecoder.decode(byteArrayOf(), 147)) 1 else 0
        val hit = caches[idx].get(spaceId) ?: 0
        val current = hit + 1
        caches[idx].put(spaceId, current)
        return current
    }
}
