/*
 * Shows an in-stream ad on its own full-screen activity and reports each load status to a caller's
 * callback. launch stores the callback in a shared map under the params key. It then starts this
 * activity with the params and a request number, and posts a 5000 ms timeout that drops the
 * callback if the screen has not claimed it. On start, startLoad takes the callback out of the
 * map, cancels that timeout and asks AdLoader to load into the ad container, with prepareResult
 * and handleLoadResult as its hooks. Closing ends in onDestroy, which gives the callback a final
 * result and clears it.
 */
package com.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import com.q.bdo.StringDecoder
import kotlinx.android.parcel.Parcelize
import app.common.format.codec.DecodingBuilder
import app.common.strings.codec.inner.InnerStringDecoder
import app.log2.Logger
import ads.loader.AdLoader
import app.ui.host2.GroupHost
import app.page.state.Resource
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.log4.MessageLogger
import app.base2.SimpleActivity
import app.ui.binding.base.BaseBindingActivity
import app.download.model.Callback
import app.ui.core.databinding.AdLoaderBinding
import app.coroutine.StatusBarUtils
import app.coroutine.StringHolder

class AdLoaderActivity : BaseBindingActivity<AdLoaderBinding, SimpleActivity>() {

    private var params: LaunchParams? = null
    private var resultCallback: Callback<Resource<LoadRequest>>? = null
    /**
     * False until the first onResume, so later resumes can tell a return to the screen from its
     * first showing.
     */
    private var resumed = false
    /**
     * Set only for the closing statuses in handleLoadResult, so onDestroy can report that result
     * instead of a generic failure.
     */
    private var lastResult: Resource<LoadRequest>? = null

    @Parcelize
    data class LaunchParams(
        var key: String,
        var dismissible: Boolean = true,
        var persistent: Boolean = false,
        var title: String? = null,
        var subtitle: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable

    companion object {
        /**
         * Grows by one for each accepted launch. Its value is both the intent's request number and
         * the what of the timeout message, so startLoad can cancel just that timeout.
         */
        private var requestCounter = 0
        /**
         * Keyed by LaunchParams.key. An entry lives from launch until startLoad claims it or the
         * timeout drops it, and while it holds a non-null callback any new launch with that key is
         * refused.
         */
        private val pendingCallbacks = HashMap<String, Callback<Resource<LoadRequest>>?>()
        /**
         * Runs on the main looper after the delay; returning true marks the message as handled.
         */
        private val timeoutHandler = Handler(Looper.getMainLooper()) {
            val key = it.obj as? String
            if (key != null && pendingCallbacks.containsKey(key)) {
                pendingCallbacks.remove(key)
            }
            true
        }

        @JvmField val EXTRA_LAUNCH_PARAMS = InnerStringDecoder.decode(byteArrayOf(), 71)
        private val EXTRA_REQUEST_ID = StringDecoder.decode(byteArrayOf(), 131)
        private val LOG_TAG = InnerStringDecoder.decode(byteArrayOf(), 186)

        fun launch(context: Context, params: LaunchParams, callback: Callback<Resource<LoadRequest>>?) {
            val existing = pendingCallbacks[params.key]
            if (existing != null) {
                Logger.logDebugDeprecated(
                    InnerStringDecoder.decode(byteArrayOf(), 130),
                    StringDecoder.decode(byteArrayOf(), 118) + params.key + StringDecoder.decode(byteArrayOf(), 16)
                )
                // The duplicate caller gets a FAILED resource at once, and the first caller's
                // entry is left untouched.
                callback?.accept(
                    Resource(LoadRequest(""),
                        LoadState.FAILED,
                        InnerStringDecoder.decode(byteArrayOf(), 99))
                )
                return
            }
            pendingCallbacks[params.key] = callback
            requestCounter++
            val intent = Intent(context, AdLoaderActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 213), params)
            intent.putExtra(InnerStringDecoder.decode(byteArrayOf(), 168), requestCounter)
            // Starting an activity from a context that is not an Activity, such as an application
            // or service context, requires NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            Logger.logVerboseDeprecated(
                StringDecoder.decode(byteArrayOf(), 243),
                InnerStringDecoder.decode(byteArrayOf(), 235) + context.javaClass.name
            )
            val msg = Message.obtain()
            msg.obj = params.key
            msg.what = requestCounter
            // If the screen has not reached startLoad within 5000 ms, the entry is removed, and
            // startLoad then finds no callback and finishes.
            timeoutHandler.sendMessageDelayed(msg, 5000)
        }
    }

    private fun startLoad() {
        Logger.logVerboseDeprecated(
            InnerStringDecoder.decode(byteArrayOf(), 9),
            InnerStringDecoder.decode(byteArrayOf(), 57)
        )
        val p = params
        val key = p?.key
        // Missing params or a blank key ends the screen before any callback is claimed, so
        // onDestroy has nothing to report to.
        if (p == null || key.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(InnerStringDecoder.decode(byteArrayOf(), 177))
            builder.append(p)
            DecodingBuilder.appendDecoded(byteArrayOf(), 32, builder, key)
            MessageLogger.logDebug(
                StringHolder,
                StringDecoder.decode(byteArrayOf(), 23),
                DecodingBuilder.finishDecoded(byteArrayOf(), 0, builder)
            )
            finish()
            return
        }
        resultCallback = pendingCallbacks[p.key]
        if (resultCallback == null) {
            MessageLogger.logDebug(
                StringHolder,
                InnerStringDecoder.decode(byteArrayOf(), 105),
                InnerStringDecoder.decode(byteArrayOf(), 138)
            )
            finish()
            return
        }
        // Removing the entry lets a later launch with the same key proceed. For example, the third
        // launch posted what 3, read back here from the intent to cancel that message.
        pendingCallbacks.remove(p.key)
        val msgWhat = intent.getIntExtra(InnerStringDecoder.decode(byteArrayOf(), 168), 0)
        timeoutHandler.removeMessages(msgWhat)

        Logger.logVerboseDeprecated(
            StringDecoder.decode(byteArrayOf(), 102),
            StringDecoder.decode(byteArrayOf(), 228) + p.key
        )
        val loader = AdLoader.getInstance()
        val host = GroupHost(binding.adContainer)
        val activity = this@AdLoaderActivity
        // The first lambda configures the request before loading; the second receives each status
        // update.
        loader.loadInstream(
            key,
            host,
            activity,
            { request -> prepareResult(p, request) },
            { result -> handleLoadResult(activity, p, result) }
        )
    }


    /**
     * Sets the render source, and adds title and subtitle as a parameter pair only when both are
     * non-empty, so one missing text means neither is added.
     */
    private fun prepareResult(params: LaunchParams, request: LoadRequest) {
        request.source = FullNativeRender()
        val title = params.title
        val subtitle = params.subtitle
        val builder = StringBuilder()
        DecodingBuilder.appendDecoded(byteArrayOf(), 235, builder, title)
        MessageLogger.logDebug(
            StringHolder,
            InnerStringDecoder.decode(byteArrayOf(), 23),
            DecodingBuilder.appendDecodedAndBuild(byteArrayOf(), 185, builder, subtitle)
        )
        if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
            request.addParam(title, subtitle)
        }
    }

    private fun handleLoadResult(outer: AdLoaderActivity, params: LaunchParams, result: Resource<LoadRequest>) {
        MessageLogger.logDebug(
            StringHolder,
            InnerStringDecoder.decode(byteArrayOf(), 52),
            StringDecoder.decode(byteArrayOf(), 193) + result
        )
        // Updates that arrive after the screen began closing are dropped, since onDestroy owns the
        // final report.
        if (outer.isFinishing || outer.isDestroyed) return
        // Status is matched by ordinal: 6 and 7 close the screen, 3 hides the close view and keeps it open
        when (result.status.ordinal) {
            6, 7 -> {
                // The result is kept rather than passed on here; finish leads to onDestroy, which
                // delivers it.
                outer.lastResult = result
                outer.finish()
                return
            }
            3 -> {
                outer.binding.closeView.visibility = View.GONE
                // Marking params persistent stops onResume from closing the screen and changes
                // which failure message onDestroy sends when no result is stored.
                params.persistent = true
            }
        }
        // Status 3 and all statuses not matched above reach the caller immediately, so the
        // callback may be called several times before the final one.
        val cb = outer.resultCallback
        cb?.accept(result)
    }

    override fun createViewModel(): SimpleActivity {
        return ViewModelProvider(this).get(SimpleActivity::class.java)
    }

    override fun initViews() {
        StatusBarUtils.setTransparentLayout(window)
        actionBar?.hide()
        supportActionBar?.hide()
        // Both settings depend on params being set; a zero color keeps the window's own
        // background.
        params?.let { p ->
            if (p.backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(p.backgroundColor))
            }
        }
        params?.let { p ->
            if (!p.dismissible) {
                binding.closeView.visibility = View.GONE
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or wrongly typed extra leaves params null, which startLoad treats as invalid
        // and finishes.
        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 213)) as? LaunchParams
        startLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared before accept so the final result is delivered once. With no stored
        // closing result, the callback gets a FAILED resource carrying the key, or a key-less
        // request if params is null.
        resultCallback?.let { it.also { resultCallback = null }.accept(
            lastResult ?: Resource(
                LoadRequest(params?.key ?: ""),
                LoadState.FAILED,
                if (params?.persistent == true) InnerStringDecoder.decode(byteArrayOf(), 160) else StringDecoder.decode(byteArrayOf(), 180)
            )
        ) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes initData read the new params and request number and load
        // again. The new key must still have a pending callback, or the screen finishes.
        setIntent(intent)
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Example: the first onResume only sets resumed. If the user leaves and comes back, the
        // second onResume finishes the screen unless the launch params or a status 3 update made
        // it persistent.
        if (params?.persistent != true && resumed) {
            finish()
        }
        resumed = true
    }

    override fun getLayoutId(): Int = com.ralsaria.android.R.layout.tqx

    override fun bindListeners() {
    }
}
