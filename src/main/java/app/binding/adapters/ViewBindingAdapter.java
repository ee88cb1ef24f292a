/*
 * A shared singleton ViewListener whose bindView leaves the given view untouched, for places that
 * need a listener but no action.
 */
package app.binding.adapters;

import android.view.View;

import app.binding.listener.ViewListener;

public final class ViewBindingAdapter implements ViewListener{

    public final static ViewBindingAdapter INSTANCE = new ViewBindingAdapter();

    @Override
    public final void bindView(View view) {
        // Intentionally does nothing.
    }
}
