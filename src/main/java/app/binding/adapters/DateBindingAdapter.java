/*
 * A shared singleton DateViewListener whose bindDate ignores both the date and the view, so
 * binding through it never changes a view.
 */
package app.binding.adapters;

import android.view.View;

import app.binding.listener.DateViewListener;

import java.util.Date;

public final class DateBindingAdapter implements DateViewListener{

    public final static DateBindingAdapter INSTANCE = new DateBindingAdapter();

    @Override
    public final void bindDate(Date date, View view) {
        // Intentionally does nothing.
    }
}
