package ads.reflect.parser

/**
 * Reads what an ad network's ad object tells of its creative (the adapters keep it in the ad's
 * extras): the text fields of the object and of its classes up the chain, by their names: a price
 * ([AdResult.value]), an id ([AdResult.token]), a title and a landing URL.
 */
object AdSlotInspector {
    @JvmStatic
    fun resolveAdResult(ad: Any?): AdResult? {
        ad ?: return null
        val texts = HashMap<String, String>()
        var type: Class<*>? = ad.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.type != String::class.java) continue
                val text = runCatching { field.isAccessible = true; field.get(ad) as String? }.getOrNull()
                if (!text.isNullOrEmpty()) texts.putIfAbsent(field.name.lowercase(), text)
            }
            type = type.superclass
        }
        fun named(vararg parts: String) = texts.entries.firstOrNull { e -> parts.any { e.key.contains(it) } }?.value ?: ""
        val result = AdResult(named("price", "ecpm"), named("id", "token"), named("title"), named("url", "link"))
        return result.takeIf { it.value.isNotEmpty() || it.token.isNotEmpty() || it.title.isNotEmpty() || it.url.isNotEmpty() }
    }

    @JvmStatic
    fun resolveAdResultFromClass(ad: Any?): AdResult? = resolveAdResult(ad)
}
