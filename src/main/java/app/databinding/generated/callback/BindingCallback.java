/*
 * Callback with two handlers, one for an event and one for an action type.
 */
package app.databinding.generated.callback;

public interface BindingCallback {
    void onEvent(Object event);

    void onAction(Object actionType);
}
