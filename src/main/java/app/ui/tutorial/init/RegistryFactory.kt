/*
 * Builds a new ItemAdapter on each call, with StatusAdapter registered to render FlowStep items
 * (imported as StatusItem).
 */
package app.ui.tutorial.init

import app.list.adapter.ItemAdapter
import app.catalog.model.FlowStep as StatusItem
import app.ui.adapter.StatusAdapter

internal object RegistryFactory : () -> ItemAdapter {
    override fun invoke(): ItemAdapter {
        return ItemAdapter().apply {
            register(StatusItem::class, StatusAdapter())
        }
    }
}
