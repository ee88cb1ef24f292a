package com.app

import android.view.ViewGroup
import app.ui.card.adapter.CardAdapter
import app.ui.card.databinding.SplashBinding
import app.log2.Logger
import app.text.codec.base.impl.TextDecoder
import com.q.bdo.StringDecoder
import kotlin.math.abs

internal class SheetSlideAlpha(private val slideOffset: Float, private val newState: Int) :
    (CardAdapter.CardViewHolder) -> Unit {
    override fun invoke(holder: CardAdapter.CardViewHolder) {
        applyAlpha(holder)
    }

    fun applyAlpha(holder: CardAdapter.CardViewHolder) {
        Logger.logDebugDeprecated(StringDecoder.decode(byteArrayOf(), 143), TextDecoder.decode(byteArrayOf(), 85) + slideOffset)
        val itemView: ViewGroup = (holder.binding as SplashBinding).root
        itemView.alpha = 1f - (abs(slideOffset) * 0.15f)
        val cardBinding = holder.binding as SplashBinding
        // 1 hides both panels; 4 and 8 fade in the left or the right panel with the offset
        when (newState) {
            1 -> {
                cardBinding.rightPanel.setAlpha(0f)
                cardBinding.leftPanel.setAlpha(0f)
            }
            8 -> if (slideOffset == 0f) {
                cardBinding.rightPanel.setAlpha(0f)
            } else {
                cardBinding.leftPanel.setAlpha(0f)
                cardBinding.rightPanel.setAlpha(0.5f + abs(slideOffset))
            }
            4 -> if (slideOffset == 0f) {
                cardBinding.leftPanel.setAlpha(0f)
            } else {
                cardBinding.leftPanel.setAlpha(0.5f + abs(slideOffset))
                cardBinding.rightPanel.setAlpha(0f)

            }
        }
    }
}
