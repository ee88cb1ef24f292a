package app.cards.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.core.util.CountdownLifecycleObserver
import app.launcher.splash.setThrottledClickHandler
import app.model.slot.ItemSlot
import app.prefs3.EventReporter
import app.secure.strings.StringCipher
import app.ui.binding6.ListItemBinding
import com.airbnb.lottie.LottieDrawable
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.image.loadImage
import app.binding.device.DisplayHelper

class ItemListAdapter(
    val fragment: Fragment
) : BaseBindingAdapter<ItemSlot>() {

    var enabled = true

    private val helper: CountdownLifecycleObserver by lazy {
        CountdownLifecycleObserver(fragment)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ListItemBinding>(inflater, R.layout.t10, parent, false).root
        return ItemViewHolder(view)
    }

    companion object {}

    inner class ItemViewHolder(view: View) : BindingViewHolder<ItemSlot, ListItemBinding>(view) {

        init {
            view.setThrottledClickHandler { clicked ->
                applicationAs?.let {
                    val position = layoutPosition
                    it.onItemClick(clicked, position, adapter.items[position] as ItemSlot)
                    helper.cancelTimer()
                }
            }
            binding.titleView.setThrottledClickHandler { clicked ->
                applicationAs?.let {
                    val position = layoutPosition
                    it.onItemClick(clicked, position, adapter.items[position] as ItemSlot)
                    helper.cancelTimer()
                }
            }
        }

        override fun bind(data: ItemSlot) {
            val binding = binding
            val item = data.item
            binding.iconView.loadImage(item.getIconRes())
            binding.detailView.text = item.config.error
            binding.subtitleView.text = item.config.path

            binding.animationView.visibility = if (enabled) View.VISIBLE else View.GONE

            if (enabled) {
                // Counts down on the title; when it ends the item is labelled and clicked
                helper.setCallbacks(
                    onTick = { sec ->
                        binding.titleView.text = item.config.title.toString() + "" + (sec + 1) + StringCipher.decode(byteArrayOf(), 138)
                    },
                    onFinish = {
                        binding.titleView.text = item.config.title.toString()
                        item.setLabel(StringDecoder.decode(byteArrayOf(), 181))
                        itemView.performClick()
                        EventReporter.sendSingleParamEventC(item.config.url)
                    }
                )
                binding.animationView.apply {
                    setAnimation(R.raw.qnd)
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    playAnimation()
                }
            } else {
                binding.titleView.text = item.config.title
                val params = binding.rootLayout.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = DisplayHelper.dpToPx(32f)
                binding.rootLayout.layoutParams = params
            }
        }
    }
}
