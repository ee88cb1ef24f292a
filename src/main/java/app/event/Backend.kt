package app.event

interface Backend {
    fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>)
    fun send(payload: String)

    // Writes the values as strings into original when one is given, else into a new map.
    fun mergeParams(params: Map<String, Any>, original: MutableMap<String, String>? = null): Map<String, String> {
        val target = original ?: return toStringMap(this, params)
        for (entry in params) target.put(entry.key, entry.value.toString())
        return target
    }

    fun setRetryCount(retries: Int)
    fun setBatchSize(size: Int)
    fun setLevel(level: Int)
    fun flush() {}
}
