/*
 * Shows a dialog that can't be cancelled, which sends the user to the app's settings and reports
 * the outcome through a callback. newInstance puts the title and content in the arguments bundle
 * and keeps the callback on the instance. createBinding inflates the layout, and bindArguments
 * copies those texts into it and wires both buttons. show(fm, message, reason) stores the message
 * and reports it before showing, and both button handlers later report with that stored message.
 * Each time the dialog resumes, it dismisses itself with true if PermissionHelper reports the
 * permission as granted; cancel gives false.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.device.DisplayHelper
import app.binding.device.LocationHelper
import app.main.feature.binding6.ConfirmBinding
import app.prefs3.EventReporter
import app.security.strings.codec.core.StringCodec
import app.ui.dialog.BaseDialogFragment2
import app.ui.drawable.RoundRectDrawable
import com.q.bdo.StringDecoder

class ConfirmDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: ConfirmBinding
    private var onResult: ((Boolean) -> Unit)? = null
    private var message: String? = ""

    companion object Factory {
        private val tagKey = StringDecoder.decode(ByteArray(0), 206)
        private val argKey = StringCodec.decode(ByteArray(0), 179)

        /**
         * Confirm neither dismisses nor invokes the callback, so the dialog stays open until
         * onResume finds the permission granted.
         */
        private fun ConfirmDialogFragment.onConfirmClick(view: View) {
            LocationHelper.INSTANCE.openAppSettings()
            EventReporter.sendPairEventF(message!!, StringDecoder.decode(ByteArray(0), 168))
        }

        /**
         * The dialog is dismissed before the callback runs, so the caller sees it closed when it
         * gets false.
         */
        private fun ConfirmDialogFragment.onCancelClick(view: View) {
            EventReporter.sendPairEventF(message!!, StringDecoder.decode(ByteArray(0), 101))
            dismiss()
            onResult?.invoke(false)
        }

        fun newInstance(title: String, content: String, callback: (Boolean) -> Unit): ConfirmDialogFragment {
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(ByteArray(0), 230), title)
            bundle.putString(StringCodec.decode(ByteArray(0), 118), content)
            val dialog = ConfirmDialogFragment()
            dialog.onResult = callback
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * A null message skips both storing and reporting, and the field keeps its earlier value.
     */
    fun show(fm: FragmentManager, message: String? = "", reason: String? = "") {
        message?.let {
            this.message = it
            EventReporter.sendPairEventJ(it, reason!!)
        }
        show(fm, StringCodec.decode(ByteArray(0), 87))
    }

    /**
     * The fixed size of 311 by 361 dp is converted to pixels for the current display density.
     */
    override fun getDialogWidth(): Int {
        return DisplayHelper.dpToPx(311f)
    }

    override val dialogHeight: Int get() {
        return DisplayHelper.dpToPx(361f)
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundRectDrawable(context, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches are ignored, so the dialog closes only through
            // cancel or the permission check in onResume.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConfirmBinding.inflate(inflater, container, false)
        // This must follow the assignment above, because bindArguments writes into binding.
        bindArguments()
        return binding
    }

    private fun bindArguments() {
        arguments?.getString(StringDecoder.decode(ByteArray(0), 230))?.let {
            binding.titleView.text = it
        }
        arguments?.getString(StringCodec.decode(ByteArray(0), 118))?.let {
            binding.messageView.text = it
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * For example, the user taps confirm, grants the permission in settings and returns; this
     * resume then closes the dialog and passes true.
     */
    override fun onResume() {
        super.onResume()
        val activity: FragmentActivity = requireActivity()
        if (PermissionHelper.isPermissionGranted(activity)) {
            this.dismiss()
            this.onResult?.invoke(true)
        }
    }

    fun onBindingDestroyed() {
    }
}
