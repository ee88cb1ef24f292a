/*
 * Shows a fixed-size dialog with confirm and cancel texts that each dismiss it and then run an
 * optional caller-supplied action. createBinding inflates the layout, wires both click handlers
 * and then makes the dialog non-cancelable, so the actions should be assigned before the user can
 * tap.
 */
package app.ui.dialog4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.device.DisplayHelper
import app.data.repo.dialogs.ConfirmDialogBinding
import app.launcher.splash.setThrottledClickHandler
import app.ui.dialog.BaseDialogFragment2

class ConfirmDialog : BaseDialogFragment2() {
    private lateinit var binding: ConfirmDialogBinding

    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    override fun getDialogWidth(): Int = DisplayHelper.dpToPx(311.0f)

    override val dialogHeight: Int get() = DisplayHelper.dpToPx(265.0f)

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ConfirmDialogBinding {
        binding = ConfirmDialogBinding.inflate(inflater, container, false)
        bindClickListeners()
        configureDialog()
        return binding
    }

    fun onDestroyBinding() {
    }

    private fun bindClickListeners() {
        binding.confirmText.setThrottledClickHandler {
            // Dismissal happens before the callback, so the action runs after this dialog is
            // closing, and state loss is allowed so a tap after the state is saved still closes
            // it.
            dismissAllowingStateLoss()
            confirmAction?.invoke()
        }
        binding.cancelText.setThrottledClickHandler {
            dismissAllowingStateLoss()
            cancelAction?.invoke()
        }
    }

    // The dialog can only be closed through its buttons
    private fun configureDialog() {
        // These are safe calls, so nothing is applied if the dialog does not exist yet when
        // createBinding runs.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
    }
}
