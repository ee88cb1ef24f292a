package app.assets.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.runtime.AppRuntime
import app.ui.binding6.SingleTextBindingBase
import app.ui.dialog.BaseDialogFragment2

/** The debug info that the password prompt opens: the app's runtime facts, one a line. */
class DebugInfoFragment : BaseDialogFragment2() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = SingleTextBindingBase.inflate(inflater, container, false)
        binding.textView.text = listOf(
            AppRuntime.getAppId(), AppRuntime.getAppVersion(), AppRuntime.getChannel(),
            AppRuntime.getDeviceId(), AppRuntime.getServerUrl()
        ).joinToString("\n")
        return binding
    }
}
