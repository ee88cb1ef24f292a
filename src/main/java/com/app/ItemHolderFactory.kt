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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralsaria.android.R

internal class ItemHolderFactory(t: Int, private val cart: CartActivity) :
    ListenerBindingViewModel<FlaggedSource>(t) {
    override fun createViewHolder(view: View): BaseViewHolder2<FlaggedSource> {
        return object : BindingViewHolder<FlaggedSource>(view) {
            override fun bind(data: FlaggedSource) {
                val itemBinding = getBinding() as ItemBinding
                val item: FlaggedSource = data
                val options = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(DisplayHelper.dpToPx(4.0f)))
                Glide.with(itemBinding.cover)
                    .asBitmap().apply(options).load(item.source.label)
                    .into(itemBinding.cover)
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
