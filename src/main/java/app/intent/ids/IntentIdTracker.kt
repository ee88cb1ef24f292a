/*
 * Hands out numeric string ids, writes them into an Intent extra, and tells a receiver whether an
 * id read back from an Intent is new. assignId stamps an outgoing Intent with the next counter
 * value. consumeId reads it back, checks it with markIfNew and then records it with remember.
 * Recent ids live both in a set, used for lookups, and in a queue ordered newest first, used for
 * eviction. The two must change together so the set never holds an id the queue has dropped.
 */
package app.intent.ids

import android.content.Intent
import app.log2.Logger
import app.text.codec.strings.core.TextDecoder
import com.q.bdo.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object IntentIdTracker {
    /**
     * Seeded lazily from the clock modulo 65535, so the seed is 0..65534; for example, 131075 ms
     * gives 5 and the first nextId returns "6".
     */
    private val idCounter by lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    private val recentIds = HashSet<String>(32)
    private val recentQueue = LinkedList<String>()
    private const val maxRecent = 10

    private val counter: AtomicInteger get() = idCounter
    private val logger get() = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 233))

    @JvmField val extraName: String = StringDecoder.decode(byteArrayOf(), 241)
    @JvmField val prefName: String = StringDecoder.decode(byteArrayOf(), 33)

    fun nextId(): String = counter.incrementAndGet().toString()

    /**
     * Only reads the set and never records the id, so callers must follow a true result with
     * remember.
     */
    fun markIfNew(id: String): Boolean {
        if (id.isEmpty()) return false
        val isNew = !recentIds.contains(id)
        logger.debug(StringDecoder.decode(byteArrayOf(), 166) + isNew + StringDecoder.decode(byteArrayOf(), 84) + id)
        return isNew
    }

    /**
     * New ids go on the queue's head, so the tail always holds the oldest id.
     */
    fun remember(id: String) {
        if (id.isEmpty()) return
        val queue = synchronized(recentIds) {
            recentQueue.addFirst(id)
            recentIds.add(id)
            recentQueue
        }
        logger.debug(TextDecoder.decode(byteArrayOf(), 238) + id)

        // Keep only the newest ids; the oldest ones fall out of the set.
        if (queue.size > maxRecent) {
            synchronized(recentIds) {
                // With 10 ids stored, adding an 11th makes the size 11, so one id is polled from
                // the tail and also removed from the set.
                while (queue.size > maxRecent) {
                    queue.pollLast()?.let(recentIds::remove)
                }
            }
        }
    }

    fun readIdExtra(intent: Intent): String = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 130)) ?: ""

    fun assignId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 130), id)
        return id
    }

    /**
     * Three outcomes: the decoded fallback when there is no extra, "" for an id already seen, or
     * the id itself the first time.
     */
    fun consumeId(intent: Intent): String {
        val id = readIdExtra(intent)
        if (id.isEmpty()) return StringDecoder.decode(byteArrayOf(), 1)
        if (!markIfNew(id)) return ""
        // Must run after markIfNew; run first, it would make every id look already seen.
        remember(id)
        return id
    }
}
