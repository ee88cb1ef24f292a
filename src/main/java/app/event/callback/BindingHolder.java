/*
 * Declares two getters, one returning FeatureFlags and one returning Dispatcher2.
 */
package app.event.callback;

public interface BindingHolder {
   FeatureFlags getPageBinding();
   Dispatcher2 getViewState();
}
