/*
 * Feeds EntryGroup rows into a RecyclerView. onCreateViewHolder inflates a data-bound row and
 * wraps its root in ImageItemViewHolder. bind hands the item to the binding and fills the size
 * label. Taps are forwarded to applicationAs along with the row position and its item.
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
import app.model2.EntryGroup
import app.ui.binding6.ImageItemBinding
import com.ralsaria.android.R

class ImageItemAdapter : BaseBindingAdapter<EntryGroup>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ImageItemBinding>(inflater, R.layout.gaf, parent, false).root
        return ImageItemViewHolder(view)
    }

    inner class ImageItemViewHolder(itemView: View) :
        BindingViewHolder<EntryGroup, ImageItemBinding>(itemView), View.OnClickListener {

        init {
            // Both the whole row and the icon go to the same onClick, so the view argument is what
            // tells the two apart.
            itemView.setThrottledClickListener(this)
            binding.icon.setThrottledClickListener(this)
        }

        override fun bind(item: EntryGroup) {
            binding.item = item
            binding.sizeText.text = FileUtils2.formatFileSizeCompact(item.timestamp)
        }

        override fun onClick(view: View) {
            val host = applicationAs
            // When applicationAs is null, the tap is dropped.
            if (host != null) {
                host.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as EntryGroup)
            }
        }
    }
}
