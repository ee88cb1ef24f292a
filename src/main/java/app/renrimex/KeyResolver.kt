package app.renrimex

/**
 * The JSON name of a config field marked with @ConfigKey (GsonFieldNamer): the key as given, or
 * null for an empty key, which leaves the field's own name.
 */
object KeyResolver {
    @JvmStatic
    fun resolve(key: String): String? = key.ifEmpty { null }
}
