package app.binding.items

import android.view.View
import android.widget.TextView
import app.binding.app.AppHolder
import app.core.base.service.dialog.DialogProvider
import app.binding.items.linear.ItemBindingBase
import app.privacy.dialog.PrivacyDialogBase
import com.didi.drouter.annotation.Service
import com.ralsaria.android.R

@Service(function = [DialogProvider::class])
class ConfirmDialogService : PrivacyDialogBase<ItemBindingBase>(R.layout.n8a) {
    override val contentView: View
        get() = viewBinding.valueView
    override val iconView: View
        get() = viewBinding.labelView
    override val titleView: TextView
        get() = viewBinding.captionView
    override val messageView: TextView
        get() = viewBinding.hintView
    override val cancelLabel: String
        get() = AppHolder.application.resources.getString(R.string.ram)
    override val confirmLabel: String
        get() = AppHolder.application.resources.getString(R.string.d5q)
    override val hintLabel: String
        get() = AppHolder.application.resources.getString(R.string.bot)
    override val titleLabel: String
        get() = AppHolder.application.resources.getString(R.string.tcn)
}
