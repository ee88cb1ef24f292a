/*
 * Suspending read of a key's stored text that gives an empty string when no text is found and runs
 * on the caller's thread.
 */
package app.db

internal suspend fun StringReadCoroutine(key: String): String {
    return KvRepository.dao.findByKey(key)?.text ?: ""
}
