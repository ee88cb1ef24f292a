/*
 * Holds fixed integer pairs and a cache that is filled once at initialisation from each pair's
 * second value, followed by the defaults.
 */
package app.geometry

object PairTable {
    @get:JvmName("pairsLazy")
    private val pairs by lazy { arrayListOf(IntPair(10, 10), IntPair(9, 1), IntPair(8, 2), IntPair(7, 22)) }
    @get:JvmName("defaultsLazy")
    private val defaults by lazy { arrayListOf<Int>() }
    private val cache = arrayListOf<Int>()

    init {
        rebuildCache()
    }

    private fun rebuildCache() {
        cache.clear()
        // With the pairs shown here, this adds 10, 1, 2 and 22, in that order.
        for (pair in pairs) cache.add(pair.second)
        for (intValue in defaults) cache.add(intValue)
    }

    /**
     * Returns the live list, which is not rebuilt after initialisation.
     */
    fun getCache(): ArrayList<Int> = cache

    fun getDefaults(): ArrayList<Int> = defaults

    fun getPairs(): ArrayList<IntPair> = pairs
}
