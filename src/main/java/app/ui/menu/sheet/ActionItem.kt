/*
 * Immutable row data for an action sheet entry, with an optional click callback.
 */
package app.ui.menu.sheet

data class ActionItem(val title: String, val subtitle: String, val showIcon: Boolean = true, val onClick: (() -> Unit)? = null)
