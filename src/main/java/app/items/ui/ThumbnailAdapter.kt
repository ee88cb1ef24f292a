package app.items.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.BaseBindingAdapter
import app.launcher.splash.ClickThrottle.setThrottledClickHandler
import app.feature.items.databinding.ItemBinding
import app.player.model.TradeRecord
import app.lib.text.crypt.impl.StringDecoder as StringDecoder2
import com.ralsaria.android.R
import o0OOOooo.o00Oo0o0.oO0O00.oo000oOo_2

class ThumbnailAdapter : BaseBindingAdapter<TradeRecord>() {

    inner class ThumbnailViewHolder(view: View) : BindingViewHolder<TradeRecord, ItemBinding>(view) {
        override fun bind(item: TradeRecord) {
            oo000oOo_2.OO00(binding.image)
                .o0O0o0o0()
                .o0ooOOO0(item.label)
                .oO000O(0.33f)
                .oOOoo0()
                .ooO0o0oo(binding.image)
            if(item.url == StringDecoder2.decode(byteArrayOf(), 48)){
                binding.overlay.visibility = View.VISIBLE
            }else{
                binding.overlay.visibility = View.GONE
            }
        }

        init {
            setThrottledClickHandler(view) { view ->
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(
                        view,
                        position,
                        this@ThumbnailAdapter.adapter.items[position] as TradeRecord
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.oby, parent, false).root
        return ThumbnailViewHolder(view)
    }

}
