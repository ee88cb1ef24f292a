package app.core.ui.settings.legacy;

import app.main.base.mvvm.viewmodel.BaseViewModel;

public final class LegacyFlagStore extends BaseViewModel {
}
