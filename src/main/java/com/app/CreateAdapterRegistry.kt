package com.app

import app.ui.card.adapter.CardAdapter
import app.player.model.TradeRecord
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter

internal object CreateAdapterRegistry : () -> ItemAdapter {
    override fun invoke(): ItemAdapter {
        val adapter: ItemAdapter = ItemAdapter()
        adapter.register(TradeRecord::class.java, CardAdapter())
        return adapter
    }
}
