/*
 * Declares an empty final subclass of BaseViewModel that adds no members.
 */
package app.binding.main2;

import app.viewmodel.BaseViewModel;

public final class PlaceholderBinding extends BaseViewModel {}
