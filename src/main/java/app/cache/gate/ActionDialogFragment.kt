/*
 * Hosts an ad for a message key in a transparent, full-screen, immersive dialog and reports what
 * happens to it through a callback. The factories store a DialogArgs and a result callback, and
 * every lifecycle method reads both, so the fragment must be built through createWithArgs before
 * it is shown. In onViewCreated the dialog either dismisses itself at once or asks AdLoader to
 * load the ad into the binding container. After that, each load state is forwarded to the callback
 * and also drives the UI: SHOWN reveals the cancel action, while FAILED and COMPLETED close the
 * dialog. If no terminal state was forwarded first, onDismiss sends its own final COMPLETED
 * result.
 */
package app.cache.gate

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import ads.loader.AdLoader
import app.banner.ui.AnimatedBannerHolder
import app.callback.FlagHolder
import app.download.model.Callback
import app.page.state.Resource
import app.process.LogHelper
import app.process.WindowBarHelper
import app.stream.state.LoadRequest
import app.stream.state.LoadState
import app.text.decoder.StringDecoder
import app.ui.binding5.ActionDialogBinding
import app.ui.dialog.BaseDialogFragment2
import app.ui.host2.GroupHost
import app.util2.StringBuilderUtils.StringHelper
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

/**
 * 动作对话框
 */
class ActionDialogFragment : BaseDialogFragment2() {

    /**
     * Set to null once a terminal state has been delivered, so that onDismiss does not report a
     * second COMPLETED.
     */
    private var resultCallback: Callback<Resource<LoadRequest>>? = null
    /**
     * Assigned only in createWithArgs; createBinding and onViewCreated both read it, so it must be
     * set before the view is created.
     */
    private lateinit var args: DialogArgs
    private lateinit var binding: ActionDialogBinding

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 165)

        @JvmStatic
        fun create(
            message: String,
            cancelable: Boolean = true,
            callback: Callback<LoadState>
        ): ActionDialogFragment {
            // Ties dismissOnBack to cancelable and forces persistent to false, so the cancel
            // button always closes dialogs built here. The adapter reduces each resource to its
            // status alone.
            return ActionDialogFragment.createWithArgs(
                DialogArgs(
                    message,
                    cancelable,
                    persistent = false,
                    dismissOnBack = cancelable
                ),
                CallbackAdapter(callback)
            )
        }

        @JvmStatic
        fun createWithArgs(
            args: DialogArgs,
            callback: Callback<Resource<LoadRequest>>
        ): ActionDialogFragment {
            return ActionDialogFragment().apply {
                this.args = args
                this.resultCallback = callback
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f) // 完全透明背景
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { WindowBarHelper.setFullscreenImmersive(it) }

        val message = args.text
        val cancelable = args.cancelable
        val tag = StringDecoder.decode(byteArrayOf(), 60)
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 177, builder, message)
        LogHelper.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 27)).append(cancelable).toString()
        )
        // The || short-circuits, so hasAds runs only for non-cancelable dialogs. Example: for
        // message "k" with cancelable false and no ad ready, hasAds starts a background load and
        // the dialog closes. With cancelable true, the request goes ahead even if no ad is ready.
        val shouldSkipDialog = !hasMessage(message)
            || (!cancelable && !hasAds(message))
        if (shouldSkipDialog) {
            setResult(-2)
            dismissAllowingStateLoss()
        } else {
            requestData(message)
        }
    }

    private fun hasMessage(message: String?): Boolean {
        if (message.isNullOrEmpty()) {
            LogHelper.logWarning(
                StringDecoder2.decode(byteArrayOf(), 101),
                StringDecoder2.decode(byteArrayOf(), 238)
            )
            return false
        }

        return true
    }

    private fun hasAds(message: String): Boolean {
        if (!hasAdFor(message)) {
            LogHelper.logWarning(
                StringDecoder2.decode(byteArrayOf(), 34),
                StringDecoder.decode(byteArrayOf(), 47)
            )
            // no ad ready yet: start loading one for a later request
            AdLoader.getInstance().loadAdWithListener(message) {}
            return false
        }
        return true
    }

    private fun hasAdFor(message: String): Boolean {
        return AdLoader.getInstance().hasAdFor(message)
    }


    private fun requestData(params: String) {
        // The config lambda lets handleConfirm adjust the request before it runs, and the callback
        // lambda receives every state change afterwards.
        AdLoader.getInstance().loadInstream(
            params,
            GroupHost(binding.container),
            this,
            config = {
                handleConfirm(it)
            },
            callback = {
                handleResult(it)
            }
        )
    }

    private fun handleConfirm(adRequest: LoadRequest) {
        // The source is set on every request, but the extra parameter is added only when both
        // detail and hint are non-empty. They are passed in that order as the two arguments to
        // addParam.
        adRequest.source = AnimatedBannerHolder()
        val msg = args.detail
        val content = args.hint
        if (msg.isNullOrEmpty()) {
            return
        }
        if (content.isNullOrEmpty()) {
            return
        }
        adRequest.addParam(msg, content)
    }


    private fun handleResult(adResource: Resource<LoadRequest>) {
        LogHelper.logWarning(
            StringDecoder2.decode(byteArrayOf(), 142),
            StringDecoder.decode(byteArrayOf(), 170) + adResource
        )
        val activity = this@ActionDialogFragment.activity
        if (isActivityActive(activity)) {
            // Every status, including CLICKED and ones not handled below, reaches the callback
            // before the state-specific handling runs.
            notifyResultCallback(adResource)
            val loadState = adResource.status
            when (loadState) {
                LoadState.CLICKED -> {
                    // If the activity does not implement FlagHolder, the click is only forwarded.
                    val flagHolder = activity as? FlagHolder
                    if (flagHolder != null) {
                        flagHolder.setFlagged(false)
                    }
                }

                LoadState.SHOWN -> {
                    binding.loadingView.visibility = View.GONE
                    // Marks that the ad was shown; onDismiss uses this flag to pick the code it
                    // reports.
                    args.selected = true
                    // The cancel listener is attached only after the ad is shown, so taps before
                    // that do nothing.
                    bindClickListener()
                }

                LoadState.FAILED, LoadState.COMPLETED  -> {
                    // Clearing the callback before dismissing stops onDismiss from adding a
                    // synthetic COMPLETED after the state just forwarded.
                    resultCallback = null
                    dismissAllowingStateLoss()
                }

                else -> {

                }
            }
        } else {
            // The state is not forwarded here, but onDismiss still reports COMPLETED if the
            // callback is still set.
            dismissAllowingStateLoss()
        }
    }

    private fun bindClickListener() {
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(), 39),
            StringDecoder.decode(byteArrayOf(), 128)
        )
        // Persistent dialogs ignore cancel taps; dialogs built by create are never persistent.
        if (!args.persistent) {
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun isActivityActive(activity: Activity?): Boolean {
        // A null activity counts as active, because both comparisons are false in that case.
        if (activity?.isFinishing == true || activity?.isDestroyed == true)
            return false
        return true
    }

    private fun notifyResultCallback(adResource: Resource<LoadRequest>) {
        resultCallback?.accept(adResource)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs only when no FAILED or COMPLETED was forwarded earlier. It builds a fresh
        // LoadRequest from the original text and attaches a code that depends on whether the ad
        // reached SHOWN.
        resultCallback?.let { callback ->
            val code = if (args.selected)
                StringDecoder2.decode(byteArrayOf(), 5)
            else
                StringDecoder2.decode(byteArrayOf(), 101)
            val text = args.text
            val request = LoadRequest(text)
            callback.accept(
                Resource(
                    request, LoadState.COMPLETED, code))
        }
        // Makes any later dismiss callback a no-op.
        resultCallback = null
    }

    class CallbackAdapter(
        private val callback: Callback<LoadState>
    ) : Callback<Resource<LoadRequest>> {
        /**
         * Drops the request and code and passes on only the status.
         */
        override fun accept(t: Resource<LoadRequest>) {
            callback.accept(t.status)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // When dismissOnBack is true, the loading view shows from the start and stays until SHOWN
        // hides it. Because this reads args, args must already be assigned.
        binding = ActionDialogBinding.inflate(inflater, container, false)
        if (args.dismissOnBack) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    override fun getTheme(): Int {
        return R.style.t2n
    }

    override fun getDialogWidth(): Int {
        return -1
    }

    override val height: Int get() {
        return -1
    }

    override fun getGravity(): Int {
        return 49
    }

    override fun getBackgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(
            resources,
            android.R.color.transparent,
            null
        )!!
    }

    /**
     * Both cancelable and dismissOnBack are kept, although create always sets them to the same
     * value.
     */
    data class DialogArgs(
        val text: String,
        val cancelable: Boolean,
        val persistent: Boolean,
        val dismissOnBack: Boolean
    ) {
        /**
         * hint, detail and selected are mutable and set after construction: hint and detail feed
         * handleConfirm, while selected is written in handleResult.
         */
        var hint: String? = null
        var detail: String? = null
        var selected = false
    }

}
