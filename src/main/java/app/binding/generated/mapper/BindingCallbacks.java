/*
 * Declares two no-argument callbacks, onLoaded and onFailed, for implementers to supply.
 */
package app.binding.generated.mapper;

public interface BindingCallbacks {
    void onLoaded();
    void onFailed();
}
