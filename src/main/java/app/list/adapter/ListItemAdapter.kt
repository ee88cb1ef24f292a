/*
 * Binds rows whose items are provider keys: each key is looked up in ServiceRegistry.providers and
 * its values fill the row, while selectedPosition decides which single row shows the check icon.
 */
package app.list.adapter

import android.view.View
import app.device.control.system.ServiceRegistry
import app.main.feature.batsave.home.databinding.ItemBinding
import app.ui.binding4.adapter.base.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralsaria.android.R

class ListItemAdapter : BaseItemAdapter<Int>(R.layout.ltk) {
    /**
     * -1 marks no row as selected; convert compares it with the holder's layout position.
     */
    var selectedPosition = -1

    init {
        addChildClickViewIds(R.id.qfr, R.id.hgm)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
    // A key missing from providers returns early, leaving the row's views unchanged.
    val themeOption = ServiceRegistry.instance.providers[item] ?: return
        val absolutePosition = holder.layoutPosition
        ((holder as BaseDataBindingHolder<*>).dataBinding as ItemBinding?)?.let { binding ->
            binding.checkIcon.setImageResource(R.drawable.x9p)
            binding.checkIcon.visibility = if (absolutePosition == selectedPosition) View.VISIBLE else View.GONE
            binding.badge.setVisibility(if (themeOption.isAutoSave()) View.VISIBLE else View.GONE)
            binding.titleText.text = themeOption.getStorageKey()
            binding.subtitleText.text = themeOption.getPreferenceName()
            binding.iconImage.setImageResource(themeOption.getIconResId())
        }
    }
}
