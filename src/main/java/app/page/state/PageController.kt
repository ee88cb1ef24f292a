/*
 * Holds one page's load request and view, and reports load status changes to an attached consumer.
 * start must run before publishStatus, because it sets the lateinit state, navigator and request,
 * while attach supplies the view and consumer. publishStatus logs each status, tears the
 * controller down for two terminal states, and then forwards a Resource wrapping the current
 * request.
 */
package app.page.state

import android.content.Context
import android.view.View
import app.download.model.Callback
import app.log4.MessageLogger
import app.page.state.DisplayItem as ActivityTracker
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.stream.state.ResourceEntry
import app.util.codec.TextDecoder
import app.util.text.StringBuilderUtils
import com.q.bdo.StringDecoder2
import java.util.concurrent.atomic.AtomicBoolean

abstract class PageController(context: Context) {
    private var rootView: View? = null
    lateinit var state: ResourceEntry
    lateinit var navigator: ActivityTracker
    lateinit var request: LoadRequest
    var resultConsumer: Callback<Resource<LoadRequest>>? =
        null
    /**
     * Set only by destroy and never reset here; callers read it through isDestroyed.
     */
    var destroyed = AtomicBoolean(false)

    val isDestroyed: Boolean get() = destroyed.get()

    fun start(init: ResourceEntry, tracker: ActivityTracker) {
        state = init
        navigator = tracker
        // The request key is taken from the entry's firstValue, so calling start again replaces
        // the request.
        request = LoadRequest(key = init.firstValue)
    }

    abstract fun onRender()

    fun attach(
        view: View,
        consumer: Callback<Resource<LoadRequest>>
    ) {
        rootView = view
        resultConsumer = consumer
    }

    open fun destroy() {
        destroyed.set(true)
        resultConsumer = null
        rootView = null
    }

    fun publishStatus(status: LoadState, message: String) {
        MessageLogger.log(
            TextDecoder.decode(byteArrayOf(), 97),
            StringBuilderUtils.buildWithDecodedText(
                byteArrayOf(), 148,
                StringBuilder().append(StringDecoder2.decode(byteArrayOf(), 248)).append(status),
                message
            )
        )

        // the states at ordinals 6 and 7 tear the page down and hide its view
        val ordinal = status.ordinal
        // Both are captured before destroy clears the fields, so the view can still be hidden and
        // the consumer still receives the terminal status.
        val view = rootView
        val consumer = resultConsumer
        if (ordinal == 6 || ordinal == 7) {
            destroy()
            view?.visibility = View.GONE
        }
        consumer?.accept(
            Resource(
                data = request,
                status = status,
                message = message
            )
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder2.decode(byteArrayOf(), 81)
    }
}
