package app.list.adapter

import android.view.View
import app.device.control.system.ServiceRegistry
import app.main.feature.batsave.home.databinding.ItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsaria.android.R

class ListItemAdapter : BaseItemAdapter<Int, BaseDataBindingHolder<ItemBinding>>(R.layout.ltk) {
    var selectedPosition = -1

    init {
        addChildClickViewIds(R.id.qfr, R.id.hgm)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: Int) {
    val themeOption = ServiceRegistry.instance.entries[item] ?: return
        val absolutePosition = holder.layoutPosition
        holder.dataBinding?.let { binding ->
            binding.checkIcon.setImageResource(R.drawable.x9p)
            binding.checkIcon.visibility = if (absolutePosition == selectedPosition) View.VISIBLE else View.GONE
            binding.badge.setVisibility(if (themeOption.isVisible) View.VISIBLE else View.GONE)
            binding.titleText.text = themeOption.title()
            binding.subtitleText.text = themeOption.subtitle()
            binding.iconImage.setImageResource(themeOption.iconRes())
        }
    }
}
