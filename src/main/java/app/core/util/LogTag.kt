package app.core.util

/** The prefix of the mode dialog's log lines: the thread that writes them. */
object LogTag {
    fun prefix(): String = "[" + Thread.currentThread().name + "] "
}
