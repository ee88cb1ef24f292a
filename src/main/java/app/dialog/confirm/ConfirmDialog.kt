/*
 * Shows a confirmation dialog that only its two buttons can close; each button sets a result code
 * and dismisses it. createBinding inflates the layout and wires the buttons before returning the
 * binding, and the width is derived from the cached screen width.
 */
package app.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.framework.DimensionCache
import app.lottie.playback.PlaybackViewModel
import app.ui.binding6.ConfirmDialogBinding
import app.ui.dialog.BaseDialogFragment2
import kotlin.math.roundToInt

class ConfirmDialog : BaseDialogFragment2() {
    /**
     * Resolved on first access and scoped to the hosting activity, so it is shared with other
     * users of that activity's provider.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java) }
    private val viewModel: PlaybackViewModel get() = viewModelLazy.value

    /**
     * Assigned in createBinding, which must happen before bindListeners reads it.
     */
    private lateinit var binding: ConfirmDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        bindListeners()
        return binding
    }

    private fun bindListeners() {
        // Cancel reports -2 and confirm -1; dismissAllowingStateLoss lets the dismissal go through
        // even after state has been saved.
        binding.cancelButton.setOnClickListener { setResult(-2); dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { setResult(-1); dismissAllowingStateLoss() }
    }

    override fun onBind() {
    }

    override fun getDialogWidth(): Int {
        // 87% of the screen width, rounded: a 1080-pixel screen gives 939.6, so 940.
        return (DimensionCache.getScreenWidth() * 0.87f).roundToInt()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialog {
            val args = Bundle().apply {
            }
            return ConfirmDialog().apply {
                arguments = args
                // Back presses and outside touches do not dismiss it.
                isCancelable = false
            }
        }
    }
}
