package app.ui.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.card.databinding.SplashBinding
import app.player.model.TradeRecord
import app.binding.viewmodel.BaseBindingAdapter
import app.binding.device.DisplayHelper
import com.ralsaria.android.R
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.ooO0OoO_2
import o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo.o00o0oo0
import o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo.oOoOo0O0_2
import o0OOOooo.o00Oo0o0.oO0O00.oo000oOo_2

class CardAdapter : BaseBindingAdapter<TradeRecord>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // bound by layout id: the root's tag names another layout for DataBindingUtil.bind (README, Data binding)
        val itemView = SplashBinding.inflate(layoutInflater, viewGroup, false).root
        return CardViewHolder(itemView)
    }

    inner class CardViewHolder(item: View) : BindingViewHolder<TradeRecord, SplashBinding>(item) {
        override fun bind(item: TradeRecord) {
            val options = ooO0OoO_2()
                .ooOOooO0(
                    oOoOo0O0_2(),
                    o00o0oo0(DisplayHelper.dpToPx(8f))
                )
            // 将 label 指向的图片按 8dp 圆角选项加载到 imageView
            oo000oOo_2.OO00(binding.imageView)
                .o0O0o0o0()
                .oO0O00(options)
                .o0ooOOO0(item.label)
                .oO000O(0.5f)
                .ooO0o0oo(binding.imageView)
        }
    }
}
