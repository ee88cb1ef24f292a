package com.app

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.listener.adapter.ListenerBindingViewModel
import app.ui.viewholder.BaseViewHolder2
import app.core.common.recycler.multitype.holder.BindingViewHolder
import app.binding.device.DisplayHelper
import app.core.feature.databinding.ItemBinding
import app.player.model.FlaggedSource
import app.launcher.splash.ClickThrottle
import o0OOOooo.o00Oo0o0.oO0O00.oo000oOo_2 as ImageLoader
import o0OOOooo.o00Oo0o0.oO0O00.o0oooo0.ooO0OoO_2 as ImageOptions
import o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo.oOoOo0O0_2 as CenterCropTransform
import o0OOOooo.o00Oo0o0.oO0O00.oOoo00Oo.o000000o.oo000oOo.o00o0oo0 as RoundedCornersTransform
import com.ralsaria.android.R

internal class ItemHolderFactory(t: Int, private val cart: CartActivity) :
    ListenerBindingViewModel<FlaggedSource>(t) {
    override fun createViewHolder(view: View): BaseViewHolder2<FlaggedSource> {
        return object : BindingViewHolder<FlaggedSource>(view) {
            override fun bind(data: FlaggedSource) {
                val itemBinding = getBinding() as ItemBinding
                val item: FlaggedSource = data
                val options = ImageOptions()
                    .ooOOooO0(CenterCropTransform(), RoundedCornersTransform(DisplayHelper.dpToPx(4.0f)))
                ImageLoader.OO00(itemBinding.cover)
                    .o0O0o0o0().oO0O00(options).o0ooOOO0(item.source.label)
                    .ooO0o0oo(itemBinding.cover)
                if (item.enabled) {
                    itemBinding.image.setImageResource(R.drawable.h20)
                } else {
                    itemBinding.image.setImageResource(R.drawable.jh3)
                }
                val layout: ConstraintLayout = itemBinding.root
                ClickThrottle.setThrottledClickHandler(
                    layout
                ) { v: View -> CartActivity.onSourceClicked(cart, item)
                 }
            }
        }
    }
}
