/*
 * Shows StoragePrompt items as data-bound rows. onCreateViewHolder inflates the row layout and
 * wraps its root in an ItemViewHolder, whose init attaches throttled click handlers once per
 * holder, and bind fills the icon and three text views from each item. The whole row and its
 * action button both report to the same listener with the clicked view, the position and the item,
 * and then set the shared BoolFlagStore flag.
 */
package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.cleaner.prompt.StoragePrompt
import app.core.util.BoolFlagStore
import app.launcher.splash.setThrottledClickHandler
import app.ui.binding6.ItemRowBinding
import com.ralsaria.android.R
import keyArgNumber.image.ImageLoader

class ItemAdapter : BaseBindingAdapter<StoragePrompt>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemRowBinding>(inflater, R.layout.kew, parent, false).root
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(
        view: View
    ) : BindingViewHolder<StoragePrompt, ItemRowBinding>(view) {

        init {
            // The handler reads layoutPosition when the click arrives instead of capturing an item
            // at bind time, so a recycled holder reports the item it currently shows. The flag is
            // set only when applicationAs is non-null.
            view.setThrottledClickHandler { clickedView ->
                this@ItemAdapter.applicationAs?.let { listener ->
                    listener.onItemClick(
                        clickedView,
                        layoutPosition,
                        this@ItemAdapter.adapter.items[layoutPosition] as StoragePrompt
                    )
                    BoolFlagStore.INSTANCE.isEnabled = true
                }
            }

            binding.actionButton.setThrottledClickHandler { clickedView ->
                this@ItemAdapter.applicationAs?.let { listener ->
                    listener.onItemClick(
                        clickedView,
                        layoutPosition,
                        this@ItemAdapter.adapter.items[layoutPosition] as StoragePrompt
                    )
                    BoolFlagStore.INSTANCE.isEnabled = true
                }
            }
        }

        override fun bind(item: StoragePrompt) {
            ImageLoader.loadIcon(binding.iconView, item.getIconRes())
            binding.actionButton.setText(item.config.hash)
            binding.summaryText.setText(item.config.path)
            binding.statusText.setText(item.config.error)
        }
    }
}
