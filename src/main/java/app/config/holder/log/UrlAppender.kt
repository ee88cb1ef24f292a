/*
 * Places baseUrl after the given URL with exactly one slash added between them. The last result is
 * cached and keyed by the input's hash code.
 */
package app.config.holder.log

/** URL 路径追加器 — 按输入哈希缓存上一次的拼接结果 */
class UrlAppender(val baseUrl: String) {
    private var cachedUrl: String = baseUrl
    private var lastHash = 0

    fun appendPath(url: String): String {
        val hash = url.hashCode()
        if (hash == lastHash) return cachedUrl
        return synchronized(this) {
            // With baseUrl "v1", both "api/" and "api" become "api/v1".
            val combined = if (url.endsWith('/')) url + baseUrl else "$url$SLASH$baseUrl"
            cachedUrl = combined
            lastHash = hash
            combined
        }
    }

    companion object {
        private const val SLASH = "/"
    }
}
