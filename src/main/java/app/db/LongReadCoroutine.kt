/*
 * Suspending read of a stored long that does not switch dispatcher, so it runs on the caller's
 * thread.
 */
package app.db

internal suspend fun LongReadCoroutine(key: String, default: Long): Long {
    return KvRepository.readLong(key, default)
}
