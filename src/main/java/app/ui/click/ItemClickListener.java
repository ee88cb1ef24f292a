package app.ui.click;

import android.view.View;

/** The click callback of a binding: the binding hands each bound click to this with the position it gave the view. */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}
