package com.app

import android.view.ViewGroup
import app.storage.EventSender as DeviceHelper
import app.ui.card.adapter.CardAdapter
import app.ui.card.databinding.SplashBinding
import app.player.model.TradeRecord
import app.text.codec.base.impl.TextDecoder
import com.q.bdo.StringDecoder

internal class SheetStateAnimator(
    private val cart: CartActivity,
    private val newState: Int,
    private val item: TradeRecord
) : (CardAdapter.CardViewHolder) -> Unit {
    override fun invoke(holder: CardAdapter.CardViewHolder) {
        applyStateChange(holder)
    }

    fun applyStateChange(holder: CardAdapter.CardViewHolder) {
        val cardBinding = holder.binding as SplashBinding
        val itemView: ViewGroup = cardBinding.root
        itemView.alpha = 1f
        cardBinding.leftPanel.setAlpha(0f)
        cardBinding.rightPanel.setAlpha(0f)

        CartActivity.getUndoStack(cart).add(newState)

        DeviceHelper.sendDeviceInfo(TextDecoder.decode(byteArrayOf(), 29))
        when (this.newState) {
            4 -> {
                DeviceHelper.sendDeviceInfo(StringDecoder.decode(byteArrayOf(), 125))
                CartActivity.getBottomItems(cart).addLast(this.item)
            }
            1 -> {
                DeviceHelper.sendDeviceInfo(TextDecoder.decode(byteArrayOf(), 66))
                CartActivity.getSelectedItems(cart).addLast(this.item)
                CartActivity.getSelectionItems(cart).addLast(with(cart) { item.toCartItem() })
                CartActivity.getSessionTracker(cart).addSeconds(this.item.timestamp)
                cart.refreshSheet()
            }
        }
        CartActivity.onSwipeHandled(cart)
    }
}
