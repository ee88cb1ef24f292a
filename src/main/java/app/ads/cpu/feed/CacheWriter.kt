/*
 * Builds clickable feed items for an ad slot from decoded messages. bindItems maps each Message to
 * an EventPayload that holds its own ClickCallback. When the list passes that callback its
 * ViewSlots, the callback saves the anchor's context and sets listeners on the visible views. A
 * click opens the url in WebViewActivity and dispatches events under the writer's label.
 */
package app.ads.cpu.feed

import android.content.Context
import android.view.View
import app.analytics.model.EventPayload
import app.analytics.model.TextPair
import app.analytics.model.ViewSlots
import app.coroutine.AppHolder
import app.download.model.Callback
import app.solvevik.init.ComponentDispatcher
import app.log4.MessageLogger
import app.session.SessionTokenStore
import app.util2.text.codec.base.TextDecoder
import com.quarevel.webview.WebViewActivity
import com.q.bdo.StringDecoder

class CacheWriter(
    override val key: String
) : AdItem(key) {

    /**
     * Replaces items as a whole. The same textPair goes on each payload and on the writer, which
     * is where getChannel reads it.
     */
    fun bindItems(textPair: TextPair?, list: List<Message>) {
        this.items = list.map { message ->
            EventPayload().apply {
                display = message.time
                subtitle = ""
                title = message.title
                pageId = message.pageId
                imageUrls = message.imageList()
                url = message.url
                type = StringDecoder.decode(byteArrayOf(), 132)
                callback = ClickCallback(this)
                this@apply.textPair = textPair
                // Gives 1 when the message has at least one image url and 0 otherwise. An empty
                // images string gives an empty list, and so 0.
                imageFlag = if ((imageUrls?.size ?: 0) > 0) 1 else 0
            }
        }
        this.textPair = textPair
    }

    inner class ClickCallback(
        val payload: EventPayload
    ) : Callback<ViewSlots> {

        /**
         * The application context is only a starting value. accept replaces it with the anchor
         * view's context before it sets any listener.
         */
        private var context: Context = AppHolder.context

        override fun accept(viewSlots: ViewSlots) {
            this.context = viewSlots.anchorView.context
            viewSlots.visibleViews.forEach { view ->
                view.setOnClickListener { v -> handleClick(this, this@CacheWriter, v) }
            }
        }

        private fun handleClick(
            clickCallback: ClickCallback,
            cacheWriter: CacheWriter,
            view: View
        ) {
            val title = clickCallback.payload.title ?: ""
            val url = clickCallback.payload.url ?: ""
            // dispatchStop runs right after the activity is started, not when it ends.
            // dispatchSaveState waits for the web view's result callback, after the success flag
            // is logged.
            WebViewActivity.start(clickCallback.context, title, url, 1) { success ->
                handleResult(cacheWriter, clickCallback, success)
            }
            ComponentDispatcher.getInstance()
                .dispatchStop(
                    cacheWriter.label,
                    clickCallback.context,
                    clickCallback.payload
                )
        }

        private fun handleResult(
            cacheWriter: CacheWriter,
            clickCallback: ClickCallback,
            success: Boolean
        ) {
            MessageLogger.logSession(
                SessionTokenStore,
                TextDecoder.decode(byteArrayOf(), 216),
                StringDecoder.decode(byteArrayOf(), 194) + success
            )
            ComponentDispatcher.getInstance()
                .dispatchSaveState(
                    cacheWriter.label,
                    clickCallback.context,
                    clickCallback.payload
                )
        }
    }
}
