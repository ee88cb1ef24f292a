/*
 * Shows ChecklistFragment Item rows, each bound from its title text and a selected flag that picks
 * one of two icon drawables.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.cleanup.ui.ChecklistFragment.Item
import app.ui.binding6.ToggleIconItemBinding
import com.ralsaria.android.R

class ToggleIconAdapter : BaseBindingAdapter<Item>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ToggleIconItemBinding>(inflater, R.layout.ue3, parent, false).root
        return ToggleIconViewHolder(view)
    }

    inner class ToggleIconViewHolder(itemView: View) :
        BindingViewHolder<Item, ToggleIconItemBinding>(itemView) {
        override fun bind(item: Item) {
            binding.title.text = item.title
            // 根据选中状态更新 UI
            if (item.selected) {
                binding.icon.setImageResource(R.drawable.f7p)
            } else {
                binding.icon.setImageResource(R.drawable.f3r)
            }
        }
    }
}
