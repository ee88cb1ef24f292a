/*
 * Empty marker interface; it declares no methods and holds no state.
 */
package app.binding.ui.theme;

public interface ThemeMarker {}
