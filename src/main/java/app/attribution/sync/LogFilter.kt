package app.attribution.sync

/** The events [FilteredLogger] lets through (any with a name), and the last 100 it recorded. */
object LogFilter {
    private val recorded = ArrayDeque<String>()

    fun isAllowed(tag: String): Boolean = tag.isNotEmpty()

    @Synchronized
    fun record(tag: String, kind: String, label: String, params: Map<String, Any>) {
        if (recorded.size == 100) recorded.removeFirst()
        recorded.addLast("$tag,$kind,$label,$params")
    }
}
