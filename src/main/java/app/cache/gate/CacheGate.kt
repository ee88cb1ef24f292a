package app.cache.gate

import android.content.Context
import app.download.model.Callback
import ads.loader.AdLoader
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.callback.FlagHolder
import com.support.AdLoaderActivity
import com.support.AdLoaderActivity.LaunchParams
import com.codec.text.StringDecoder

object CacheGate {

    fun forceRequestByName(context: Context, name: String, callback: Callback<Resource<LoadRequest>>? = null): Boolean {
        return requestByName(context, name, true, callback)
    }

    fun requestAndNotify(context: Context, params: LaunchParams, force: Boolean = true, callback: Callback<LoadState>? = null): Boolean {
        return requestIfAllowed(context, params, force) { result -> callback?.accept(result.status) }
    }

    fun updateCache(name: String, callback: Callback<Resource<LoadRequest>>? = null) {
        if (callback != null) {
            AdLoader.getInstance().loadAdWithListener(name, callback)
        } else {
            AdLoader.getInstance().hasAdFor(name)
        }
    }

    fun forceRequestNamed(context: Context, name: String, callback: Callback<LoadState>? = null): Boolean {
        return requestNamed(context, name, true, callback)
    }

    fun requestNamed(context: Context, name: String, force: Boolean = true, callback: Callback<LoadState>? = null): Boolean {
        return requestAndNotify(context, LaunchParams(name), force, callback)
    }

    fun requestByName(context: Context, name: String, force: Boolean = true, callback: Callback<Resource<LoadRequest>>? = null): Boolean {
        return requestIfAllowed(context, LaunchParams(name), force, callback)
    }

    fun requestIfAllowed(context: Context, params: LaunchParams, force: Boolean = true, callback: Callback<Resource<LoadRequest>>? = null): Boolean {
        if (force || AdLoader.getInstance().hasAds(params.key)) {
            AdLoaderActivity.launch(context, params, ResultListener(context, callback))
            return true
        }
        callback?.accept(Resource(LoadRequest(params.key), LoadState.CANCELLED, StringDecoder.decode(byteArrayOf(), 143)))
        return false
    }

    fun isCached(name: String): Boolean {
        return AdLoader.getInstance().hasAds(name)
    }

    // Forwards the result and clears the host's flag once loading is done.
    class ResultListener(
            private val context: Context,
            private val callback: Callback<Resource<LoadRequest>>?) : Callback<Resource<LoadRequest>> {
        override fun accept(result: Resource<LoadRequest>) {
            callback?.accept(result)
            when (result.status) {
                LoadState.COMPLETED -> if (context is FlagHolder) {
                    context.isFlagged = false
                }
                else -> {
                }
            }
        }

    }
}
