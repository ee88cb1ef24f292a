package app.core.ui.settings.live;

import app.main.base.mvvm.viewmodel.BaseViewModel;

public final class LiveFlagStub extends BaseViewModel {
}
