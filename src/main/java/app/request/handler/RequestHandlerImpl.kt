/*
 * Turns a load request into ActionDispatcher calls. createSession and submit each build a
 * RequestBuilder from the app context, the label that LabelMap gives for the request key, and the
 * request's lifecycle owner, then wrap the callback in an EventDispatcher. createSession also
 * wraps the window host and returns the launched result inside AdMetadata as the listener, while
 * submit only dispatches.
 */
package app.request.handler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.loader.SessionManager
import app.ad.view.NativeAdRenderer
import app.ad.view.window.WindowHost
import app.ad.view.window.WindowListener
import app.coroutine.AppHolder
import app.config.error.SdkException
import app.download.model.Callback
import app.download.model.Resource
import app.http.params.RequestBuilder
import app.page.state.LoadResult
import app.page.state.PageController
import app.stream.state.LoadRequest
import app.ui.card.model.ActivityViewWrapper
import app.ui.card.model.AdMetadata
import app.ui.card.model.CardViewHolderWrapper
import app.ui.card.model.EventDispatcher
import app.ui.card.model.LabelMap
import ads.interrupt.ActionDispatcher
import com.q.bdo.StringDecoder

class RequestHandlerImpl : SessionManager {

    override fun createSession(req: LoadRequest, host: WindowHost, cb: Callback<LoadResult<LoadRequest>>): WindowListener {
        val ctx = AppHolder.context
        val loc = LabelMap.lookup(req.key)
        val lifecycle: LifecycleOwner? = req.lifecycleOwner

        val builder = RequestBuilder(ctx, loc, lifecycle)

        // Only a NativeAdRenderer source sets the builder's override callback, through a
        // CardViewHolderWrapper; a null or other source leaves it unset.
        if (req.source != null && req.source is NativeAdRenderer) {
            builder.overrideCallback = CardViewHolderWrapper(req.source!! as NativeAdRenderer)
        }

        val result = ActionDispatcher.get().launchRequest(
                builder, ActivityViewWrapper(host), EventDispatcher(cb)
        )

        return AdMetadata(result)
    }

    override fun submit(req: LoadRequest, cb: Callback<LoadResult<LoadRequest>>): Boolean {
        val ctx = AppHolder.context
        val loc = LabelMap.lookup(req.key)
        val lifecycle: LifecycleOwner? = req.lifecycleOwner

        val builder = RequestBuilder(ctx, loc, lifecycle)

        if (req.source != null && req.source is NativeAdRenderer) {
            builder.overrideCallback = CardViewHolderWrapper(req.source!! as NativeAdRenderer)
        }

        ActionDispatcher.get().dispatch(builder, EventDispatcher(cb))
        // Returns true without checking anything that dispatch did.
        return true
    }

    /**
     * Answers false for any name.
     */
    override fun isSupported(name: String): Boolean = false

    /**
     * The code is mapped through LabelMap like request keys, and the dispatcher's count for that
     * label is returned, not a parsed number.
     */
    override fun parseCode(code: String): Int {
        return ActionDispatcher.get().getCount(LabelMap.lookup(code))
    }

    @Deprecated("")
    @Throws(SdkException::class)
    override fun connect(ctx: Context, name: String): Resource<PageController> {
        // Every call throws SdkException rather than returning a Resource.
        throw SdkException(StringDecoder.decode(byteArrayOf(), 125))
    }

    /**
     * Lifecycle and token calls are accepted but do nothing here.
     */
    override fun start() {}
    override fun pause() {}
    override fun reset() {}
    override fun flush() {}
    override fun setToken(token: String) {}
    override fun release() {}
}
