/*
 * Shows a waiting animation screen, swapping in a different message when the shared SyncViewModel
 * reports zero elapsed. It logs an event before it passes the result on. Build it through create
 * so that getCallback returns the caller's callback.
 */
package app.cleanup.ui

import androidx.lifecycle.ViewModelProvider
import app.binding.device.ResourceHelper
import app.common.text.codec.decoder.TextDecoder
import app.download.model.Callback
import app.prefs3.EventReporter
import app.ui.animation.fragment.AnimationFragment
import app.ui.binding6.ProgressBinding

class WaitDialogFragment : AnimationFragment() {

   private val viewModel by lazy {
        ViewModelProvider(requireActivity(), CleanupViewModelFactory()).get(SyncViewModel::class.java)
    }

   override fun startBusy(callback: Callback<Boolean>) {
        val elapsed = viewModel.getElapsed()
        // Only an elapsed value of zero swaps the message; any other value keeps the layout's
        // default text.
        if (elapsed == 0L){
            (getBinding() as ProgressBinding).messageText.text =
                ResourceHelper.getText(com.ralsaria.android.R.string.hwi)
        }
        super.startBusy(callback)
    }


   override fun onResult(state: Boolean) {
        // The event is sent before the callback, using the source key and the current config
        // title.
        EventReporter.sendPairEventC(
            value = getPlaybackViewModel().getSourceKey(),
            extra = getPlaybackViewModel().currentConfig.title.toString()
        )
        getCallback()?.accept(state)
    }


   companion object Factory {
        @JvmField
        val TAG : String = TextDecoder.decode(byteArrayOf(), 123)
        fun create(onCallback: Callback<Boolean>): WaitDialogFragment {
            return WaitDialogFragment().apply {
                setCallback(onCallback)
            }
        }
    }

    override fun initObservers() {

    }
}
