package app.codec.tables

/**
 * Two-way lookup over a fixed list of string pairs.
 */
object CodeTable {

    private val pairs: List<Pair<String, String>> = listOf()

    private val forwardMap: Map<String, String> = pairs.associate { it.first to it.second }
    private val reverseMap: Map<String, String> = pairs.associate { it.second to it.first }


    fun lookupKey(key: String): String?  = reverseMap[key]

    fun lookupValue(value: String): String? = forwardMap[value]
}
