package app.ads.core.task

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initial: Boolean = false) : AtomicBoolean(initial) {

    fun isSet() = this.get()

    fun tryAcquire() = this.compareAndSet(false, true)

    fun tryRelease() = this.compareAndSet(true, false)

    fun lock() {
        while (!tryAcquire())
            continue
    }

    fun unlock() {
        while (!tryRelease())
            continue
    }

    /**
     * Runs [function] only if the flag is set.
     *
     * @return flag state before [function] runs.
     */
    inline infix fun runIfSet(function: () -> Unit): Boolean {
        return when (get()) {
            true -> {
                function()
                true
            }
            else -> false
        }
    }

    /**
     * Runs [function] only if the flag is not set.
     *
     * @return flag state before [function] runs.
     */
    inline infix fun runIfUnset(function: () -> Unit): Boolean {
        return when (get()) {
            true -> true
            else -> {
                function()
                false
            }
        }
    }
}
