/*
 * Keeps a thread-safe set of callbacks keyed by object identity, so that add, remove, size and
 * iteration all lock on the same map.
 */
package app.event.callback

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

class CallbackList<CB : Any> {

    /**
     * Keys come from System.identityHashCode, so membership depends on the instance itself and not
     * on equals.
     */
    private val callbacks = ArrayMap<Int, CB>()

    val size: Int
        get() = synchronized(callbacks) {
            callbacks.size
        }

    /**
     * Runs while holding the lock, and catches and prints each consumer exception so that later
     * callbacks still run.
     */
    fun forEachCallback(consumer: Consumer<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                try {
                    consumer.accept(callbacks.valueAt(i))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun add(callback: CB) {
        synchronized(callbacks) {
            val key = System.identityHashCode(callback)
            // Adding the same instance twice has no effect, because its key is already present.
            if (!callbacks.containsKey(key)) {
                callbacks[key] = callback
            }
        }
    }

    /**
     * A null argument maps to key 0 and removes nothing unless that key exists.
     */
    fun remove(callback: CB?) {
        synchronized(callbacks) {
            val key = System.identityHashCode(callback)
            if (callbacks.containsKey(key)) {
                callbacks.remove(key)
            }
        }
    }
}
