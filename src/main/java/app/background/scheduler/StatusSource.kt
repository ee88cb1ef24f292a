package app.background.scheduler

/** A repeating background job run by BackgroundWorker. */
interface StatusSource {
    val tag: String?

    /** Runs the job once; returns whether it did its work. */
    suspend fun checkEnabled(): Boolean

    /** Whether the job wants to run again (after [getDelay]). */
    fun isReady(): Boolean

    fun getDelay(mode: Int): Long

    fun setActive(active: Boolean)

    fun getWeight(active: Boolean): Int
}
