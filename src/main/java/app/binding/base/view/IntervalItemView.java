/*
 * Declares getter-only accessors an implementation supplies: two views, four text values, a
 * position, an enabled flag, two TextView labels and a BaseDialogFragment.
 */
package app.binding.base.view;

import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseDialogFragment;

public interface IntervalItemView {

    View getPrimaryView();

    View getSecondaryView();

    String getName();

    String getTitle();

    String getDescription();

    String getHint();

    int getPosition();

    boolean isEnabled();

    TextView getProgressLabel();

    TextView getValueLabel();

    BaseDialogFragment<?> getAdapter();
}
