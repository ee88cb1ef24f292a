/*
 * Renders SuspendTask rows with a title and two indicator views, primary and secondary. The task's
 * integer state decides which is visible, and at most one of them is shown at a time.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.model2.SuspendTask
import app.ui.binding6.VisibilityItemBinding
import com.ralsaria.android.R

class VisibilityAdapter : BaseBindingAdapter<SuspendTask>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<VisibilityItemBinding>(inflater, R.layout.iye, parent, false).root
        return VisibilityViewHolder(view)
    }

    inner class VisibilityViewHolder(itemView: View) :
        BindingViewHolder<SuspendTask, VisibilityItemBinding>(itemView) {
        override fun bind(item: SuspendTask) {
            binding.title.text = item.name
            // Every branch sets both views because rows are recycled. State 2 shows only
            // secondary, state 3 shows only primary, and any other value, such as 0 or 1, hides
            // both.
            when (item.state) {
                2 -> {
                    binding.primary.visibility = View.GONE
                    binding.secondary.visibility = View.VISIBLE
                }
                3 -> {
                    binding.primary.visibility = View.VISIBLE
                    binding.secondary.visibility = View.GONE
                }
                else -> {
                    binding.primary.visibility = View.GONE
                    binding.secondary.visibility = View.GONE
                }
            }
        }
    }
}
