/*
 * Callback interface with a single method receiving an int value.
 */
package app.core.ui.settings.live.callback;

public interface IntListener {
    void onValueChanged(int newValue);
}
