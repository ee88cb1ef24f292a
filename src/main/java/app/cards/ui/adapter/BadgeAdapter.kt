/*
 * Shows a list of SessionState entries, each row inflated from a data-bound layout and filled from
 * the entry's endpoint. Each holder registers itself once as a throttled click listener on its
 * icon, and its clicks go to the adapter's item click listener with the clicked position and the
 * entry read back from the adapter's items.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.FileUtils2
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.setThrottledClickListener
import app.model2.SessionState
import app.ui.binding6.BadgeBinding
import com.ralsaria.android.R

class BadgeAdapter : BaseBindingAdapter<SessionState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<BadgeBinding>(inflater, R.layout.lvi, parent, false).root
        return BadgeViewHolder(view)
    }

    inner class BadgeViewHolder(itemView: View) : BindingViewHolder<SessionState, BadgeBinding>(itemView), View.OnClickListener {

        /**
         * Only the icon, not the whole row, calls onClick, so taps elsewhere in the row are not
         * reported.
         */
        init {binding.icon.setThrottledClickListener(this)
        }

        override fun bind(data: SessionState) {
            val b = binding
            b.setState(data)
            b.badgeIcon.setImageDrawable(data.endpoint.icon)
            b.title.setText(data.endpoint.title)
            // A null status and an empty status value both end as an empty string, so either case
            // hides the label with GONE and frees its space.
            val labelText = data.endpoint.status?.value ?: ""
            if (labelText.isNotEmpty()) {
                b.labelView.visibility = View.VISIBLE
                b.labelView.setText(labelText)
            } else {
                b.labelView.visibility = View.GONE
            }
            b.sizeView.setText(FileUtils2.formatFileSizeCompact(data.endpoint.timestamp))
        }

        override fun onClick(v: View) {
            // layoutPosition indexes adapter.items directly, so the list must still match what is
            // laid out when the click arrives.
            itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as SessionState)
        }
    }
}
