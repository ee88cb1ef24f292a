/*
 * Binds Settings2 items into data-bound rows, and during bind writes each row's adapter position
 * back into the item's major field.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.viewmodel.BaseBindingAdapter
import app.model2.Settings2
import app.ui.binding6.SelectionItemBinding
import com.ralsaria.android.R

class SelectionAdapter : BaseBindingAdapter<Settings2>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SelectionViewHolder {
        // bound by layout id: the row's tag also names another layout (Data binding)
        val view = DataBindingUtil.inflate<SelectionItemBinding>(inflater, R.layout.hyq, parent, false).root
        return SelectionViewHolder(view)
    }

    inner class SelectionViewHolder(itemView: View) : BindingViewHolder<Settings2, SelectionItemBinding>(itemView) {
        override fun bind(item: Settings2) {
            binding.setItem(item)
            // This runs after setItem on every bind, so major follows the latest position.
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the row's position is not yet
            // known.
            item.major = adapterPosition
        }
    }
}
