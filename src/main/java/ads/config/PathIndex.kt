package ads.config

/**
 * A tab's description for its reports (`TabEntry.toDescription`): its page name, placement id,
 * paths and source. [params] hands them on as an event's parameters, under these members' names.
 */
class PathIndex(
    private val pageName: String,
    private val placementId: String,
    private val paths: List<String>,
    private val sourceName: String
) : java.io.Serializable {
    val params: Map<String, Any?>
        get() = linkedMapOf(
            "pageName" to pageName,
            "placementId" to placementId,
            "paths" to paths.joinToString(","),
            "sourceName" to sourceName
        )

    fun params(): Map<String, Any?> = params

    fun getPath(): Map<String, Any?> = params

    fun placementId(): String = placementId

    fun pageName(): String = pageName

    fun sourceName(): String = sourceName

    /** The [index]-th path, counted from 1; empty where there is none. */
    fun pathAt(index: Int): String = paths.getOrNull(index - 1) ?: ""

    /** The description as a route's report fields and its label (`FragmentRouteProvider`). */
    fun fields(): Map<String, Any?> = params

    fun label(): String = pageName
}
