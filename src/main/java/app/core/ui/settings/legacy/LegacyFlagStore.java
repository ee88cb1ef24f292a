/*
 * A view model subclass of BaseViewModel that adds no members.
 */
package app.core.ui.settings.legacy;

import app.common.binding.mvvm.viewmodel.BaseViewModel;

public final class LegacyFlagStore extends BaseViewModel {
}
