package app.http.params

/**
 * The other names of a value (AppCredentials: the platform name a config gives, as the source
 * registry knows it). No alias is configured, so a name stands for itself.
 */
class ValueAliases private constructor() {
    private val aliases = HashMap<String, String>()

    fun resolve(name: String): String = aliases[name] ?: name

    companion object {
        @JvmStatic
        val instance: ValueAliases by lazy { ValueAliases() }
    }
}
