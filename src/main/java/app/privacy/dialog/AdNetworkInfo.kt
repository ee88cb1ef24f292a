/*
 * Wraps the dialog's view so the click listeners and link spans can reach both the view's
 * properties and its dialog.
 */
package app.privacy.dialog

import app.binding.base.view.IntervalItemView

class AdNetworkInfo(val service : IntervalItemView):PrivacyViewModelBase(service)
