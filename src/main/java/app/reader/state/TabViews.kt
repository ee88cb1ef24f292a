package app.reader.state

import com.google.android.material.tabs.TabLayout

/**
 * TabFragment's call after it gives a tab its custom view: the view takes the tab's selected state,
 * which the tab hands on only when the selection changes.
 */
fun TabLayout.Tab.syncSelectedState() {
    customView?.isSelected = isSelected
}
