package app.ui.click;

import android.view.View;

/** A view's click listener that a binding sets: it calls the binding's {@link ItemClickListener} with its position. */
public final class PositionClickListener implements View.OnClickListener {
    final ItemClickListener mListener;
    final int mSourceId;

    public PositionClickListener(ItemClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onItemClick(mSourceId, view);
    }
}
