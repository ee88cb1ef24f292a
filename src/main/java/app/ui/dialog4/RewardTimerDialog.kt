/*
 * Shows a full-screen dialog on a transparent background, sized to the cached screen width and
 * height. createBinding inflates the layout and calls bindContent, which either dismisses at once
 * and clears the settings cache, or sends a heartbeat, wires the confirm button and close icon to
 * send an analytics tag before their actions, and fills the time text from
 * SettingsStore.timeOffset.
 */
package app.ui.dialog4

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.framework.DimensionCache
import app.binding.util.FileUtils2
import app.common.codec.TextDecoder
import app.data.repo.dialogs.RewardDialogBinding
import app.launcher.splash.setThrottledClickHandler
import app.prefs2.SettingsStore
import app.storage.EventSender
import app.ui.dialog.BaseDialogFragment2
import com.q.decoder.StringDecoder
import com.ralsaria.android.R

class RewardTimerDialog : BaseDialogFragment2() {
    private lateinit var binding: RewardDialogBinding

    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    override val dialogHeight: Int get() = DimensionCache.screenHeight

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        binding = RewardDialogBinding.inflate(inflater, container, false)
        bindContent()
        return binding
    }

    fun onDestroyBinding() {
    }

    override fun getDialogWidth() = DimensionCache.screenWidth

    private fun bindContent() {
        // For this stored token value the dialog is closed right away
        if (SettingsStore.token == TextDecoder.decode(byteArrayOf(), 79)) {
            dismissAllowingStateLoss()
            SettingsStore.clearCache()
            // Returning here skips the heartbeat, the click handlers and the time text, so the
            // binding is returned with no listeners.
            return
        }

        EventSender.sendHeartbeat()

        binding.confirmButton.setThrottledClickHandler {
            EventSender.sendAnalyticsTag(TextDecoder.decode(byteArrayOf(), 193))
            dismissAllowingStateLoss()
            confirmAction?.invoke()
        }

        // Unlike the confirm button, the close icon does not dismiss the dialog itself; closing is
        // left to cancelAction.
        binding.closeIcon.setThrottledClickHandler {
            EventSender.sendAnalyticsTag(StringDecoder.decode(byteArrayOf(), 138))
            cancelAction?.invoke()
        }

        val remain = SettingsStore.timeOffset
        // A zero or negative offset hides the line; a positive one is formatted by FileUtils2 as a
        // number followed by a unit string and inserted into R.string.zss.
        if (remain > 0) {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = getString(
                R.string.zss,
                FileUtils2.formatFileSize(remain) + FileUtils2.getSizeUnit(remain)
            )
        } else {
            binding.timeText.visibility = View.GONE
        }
    }
}
