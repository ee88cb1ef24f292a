/*
 * Joins a fixed segment onto base paths and remembers the last joined result, keyed by the base
 * path's hash code.
 */
package app.net.http

class PathJoiner(
    val segment: String,
    val tag: String
) {
    // Last joined path, reused while the base path's hash is unchanged
    private var cachedPath = segment
    private var lastPathHash = 0

    fun joinPath(path: String): String {
        val pathHash = path.hashCode()
        if (pathHash == lastPathHash) return cachedPath
        val joined: String
        synchronized(this) {
            joined =
                if (path.endsWith('/')) path + segment else "$path/$segment"
            cachedPath = joined
            lastPathHash = pathHash
        }
        return joined
    }
}
