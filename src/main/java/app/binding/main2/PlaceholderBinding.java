package app.binding.main2;

import app.base.BaseViewModel;

public final class PlaceholderBinding extends BaseViewModel {}
