package app.base.tab.host

import android.view.View
import app.tab.model.TabItem

/** A view of one tab in the tab bar. */
interface TabItemView {
    fun setTabData(item: TabItem)

    fun getTabRootView(): View
}
