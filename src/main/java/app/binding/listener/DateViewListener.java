package app.binding.listener;

import android.view.View;

import java.util.Date;

/** Told of a date picked in a date view. */
public interface DateViewListener {
    void bindDate(Date date, View view);
}
