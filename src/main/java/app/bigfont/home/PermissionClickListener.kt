/*
 * Handles a click by checking whether the app may write system settings. If it may, the fragment
 * shows the brightness mode. If not, it launches the fragment's settingsLauncher with an intent
 * whose data URI ends in this app's package name.
 */
package app.bigfont.home

import android.content.Intent
import android.net.Uri
import android.view.View
import app.permission.rx.SystemSettingsChecker
import com.text.decoder.StringDecoder2
import app.util.text.codec.string.decoder.StringDecoder

/**
 * Permission 点击事件
 */
class PermissionClickListener(val fragment: PermissionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            // The cast throws ClassCastException unless the fragment's view model implements
            // SystemSettingsChecker.
            if ((viewModel as SystemSettingsChecker).canWriteSettings(requireContext())) {
                showBrightnessMode()
            } else {
                val context = requireContext()
                settingsLauncher.launch(
                    Intent(
                        StringDecoder2.decode(byteArrayOf(), 180),
                        Uri.parse(
                            StringDecoder.decode(byteArrayOf(), 213) + context.packageName
                        )
                    )
                )
            }
        }
    }
}
