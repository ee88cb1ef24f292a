/*
 * Reads cached JSON and parses it into ApiResponse<RemoteConfig2>, with ItemTypeToken supplying
 * the full generic type.
 */
package app.cache.pages

import app.cache.CacheManager
import app.coroutine.GsonUtils
import app.renrimex.RemoteConfig2
import app.network.model.ApiResponse
import app.text.BaseViewModel.StringDecoder.StringDecoder.StringDecoder

suspend fun loadItemSuspend(): ApiResponse<RemoteConfig2>? {

    CacheManager.instance.getString(StringDecoder.decode(byteArrayOf(), 254)).let {
        // Empty cached text returns null without parsing.
        if (it.isEmpty()) return null
        val type = ItemTypeToken().type
        return GsonUtils.instance.fromJsonType(it, type)
    }
}
