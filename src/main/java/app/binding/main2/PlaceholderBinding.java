package app.binding.main2;

import app.binding.generated.viewmodel.BaseViewModel;

public final class PlaceholderBinding extends BaseViewModel {}
