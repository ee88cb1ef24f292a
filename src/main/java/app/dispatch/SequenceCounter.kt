package app.dispatch

import app.db.DelegatingStore
import com.q.bdo.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

object SequenceCounter {
    private val store: DelegatingStore = DelegatingStore.getInstance()

    // Each counter resumes from its stored value, but never below its floor.
    private val primaryCounter: AtomicInteger by lazy {
        AtomicInteger(this.clampAtLeast(this.readPrimary(), 500000))
    }

    private val secondaryCounter: AtomicInteger by lazy {
        AtomicInteger(this.clampAtLeast(this.readSecondary(), 100000))
    }

    private fun clampAtLeast(n: Int, min: Int): Int {
        return n.coerceAtLeast(min)
    }

    private fun randomId(): Int {
        return (Math.random() * 64511).toInt() + 1024
    }

    private fun readPrimary(): Int {
        return store.getInt(StringDecoder.decode(byteArrayOf(), 42), 0)
    }

    private fun savePrimary(value: Int) {
        store.putInt(StringDecoder.decode(byteArrayOf(), 42), value.coerceAtLeast(0))
    }

    private fun readSecondary(): Int {
        val arr = byteArrayOf()
        return store.getInt(StringDecoder.decode(arr, 53), 0)
    }

    private fun saveSecondary(value: Int) {
        store.putInt(StringDecoder.decode(byteArrayOf(), 53), value.coerceAtLeast(0))
    }

    fun nextSecondary(): Int {
        val updated = this.secondaryCounter.incrementAndGet()
        this.saveSecondary(updated)
        return updated
    }

    fun nextPrimary(): Int {
        val updated = this.primaryCounter.incrementAndGet()
        this.savePrimary(updated)
        return updated
    }
}
