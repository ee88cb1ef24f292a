/*
 * Holds the view's dialog, read once at construction, so listeners can set its result and dismiss
 * it.
 */
package app.privacy.dialog

import app.binding.base.view.IntervalItemView
import app.ui.base.BaseDialogFragment

abstract class PrivacyViewModelBase(view: IntervalItemView) {

    val dialog: BaseDialogFragment<*> = view.adapter
}
