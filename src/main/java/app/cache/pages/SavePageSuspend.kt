/*
 * Serializes an ApiResponse<RuleConfig> to JSON and stores it in CacheManager, reporting whether
 * anything was written.
 */
package app.cache.pages

import app.cache.CacheManager
import app.coroutine.GsonUtils
import app.renrimex.RuleConfig
import app.network.model.ApiResponse
import app.text.BaseViewModel.StringDecoder.StringDecoder.StringDecoder

suspend fun savePageSuspend(
    response: ApiResponse<RuleConfig>,
): Boolean {
    GsonUtils.instance.toJson(response)?.let {
        if (it.isEmpty()) return false
        CacheManager.instance.putString(StringDecoder.decode(byteArrayOf(), 59), it)
        return true
    }
    // Reached only when toJson returns null; nothing is stored.
    return false
}
