/*
 * Same cached-read path as loadItemSuspend, but parses into ApiResponse<RuleConfig> via
 * PageTypeToken.
 */
package app.cache.pages

import app.cache.CacheManager
import app.coroutine.GsonUtils
import app.renrimex.RuleConfig
import app.network.model.ApiResponse
import com.q.decoder.StringDecoder2

suspend fun loadPageSuspend2(): ApiResponse<RuleConfig>? {
    CacheManager.instance.getString(StringDecoder2.decode(byteArrayOf(), 252)).let { key ->
        if (key.isEmpty()) return null
        val type = PageTypeToken().type
        // Here key holds the cached JSON text itself, not the lookup key.
        return GsonUtils.instance.fromJsonType(key, type)
    }
}
