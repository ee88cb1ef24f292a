/*
 * On first use of the object, merges the maps of every ConfigProvider found by RouteBuilder into
 * one map and logs it.
 */
package app.binding.ui.model

import app.binding.app.DebugLog
import app.nav.route.RouteBuilder
import com.q.bdo.StringDecoder

object ConfigLoader {

    /**
     * On a duplicate key, the provider merged later overwrites the earlier value.
     */
    private val configMap = HashMap<String, Any>()

    init {
        val list = RouteBuilder.create(ConfigProvider::class.java).getAll()
        for (p in list) {
            configMap.putAll(p.getConfig())
        }
        DebugLog.logI(StringDecoder.decode(byteArrayOf(), 237) + configMap)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String): T? = configMap[key] as? T
}
