package app.binding.listener;

import android.view.View;

/** Told of a view that was picked. */
public interface ViewListener {
    void bindView(View view);
}
