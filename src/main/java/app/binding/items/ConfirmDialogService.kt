/*
 * Supplies a dialog registered with DRouter under DialogProvider. It binds the n8a layout through
 * ItemBindingBase and passes four of its views to PrivacyDialogBase. It also provides four texts
 * read from resources.
 */
package app.binding.items

import android.view.View
import android.widget.TextView
import app.binding.app.AppHolder
import app.core.binding.ui.extra.ExtraMarker as DialogProvider
import app.binding.items.linear.ItemBindingBase
import app.privacy.dialog.PrivacyDialogBase
import com.didi.drouter.annotation.Service
import com.ralsaria.android.R

@Service(function = [DialogProvider::class])
class ConfirmDialogService : PrivacyDialogBase<ItemBindingBase>(R.layout.n8a) {
    /**
     * Each view getter maps one ItemBindingBase view onto one PrivacyDialogBase slot. The binding
     * is read on every call.
     */
    override fun getPrimaryView(): View =
        binding.valueView
    override fun getSecondaryView(): View =
        binding.labelView
    override fun getProgressLabel(): TextView =
        binding.captionView
    override fun getValueLabel(): TextView =
        binding.hintView
    /**
     * Strings come from the application's resources on every call and are not cached.
     */
    override fun getName(): String =
        AppHolder.application.resources.getString(R.string.ram)
    override fun getDescription(): String =
        AppHolder.application.resources.getString(R.string.d5q)
    override fun getHint(): String =
        AppHolder.application.resources.getString(R.string.bot)
    override fun getTitle(): String =
        AppHolder.application.resources.getString(R.string.tcn)
}
