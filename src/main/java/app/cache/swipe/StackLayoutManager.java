/*
 * Lays out the first two adapter items, or the only one, as cards centered in the RecyclerView,
 * adding position 0 last so it draws on top. Only the top card gets a touch listener, which on
 * finger down asks the given ItemTouchHelper to start a swipe. SwipeCallback turns off the
 * helper's own swipe detection, so this listener is the only way a card starts moving. Each layout
 * pass scraps all views and rebuilds the stack, so any adapter change redraws it from the current
 * items.
 */
package app.cache.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class StackLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Maps a touched view back to its ViewHolder so touchHelper can be told which card to swipe.
     */
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;

    public StackLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper touchHelper) {
        this.recyclerView = checkNotNull(recyclerView);
        this.touchHelper = checkNotNull(touchHelper);
    }

    private <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning false leaves the event unconsumed, so the rest of the gesture still reaches the
     * view after startSwipe has been called.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                touchHelper.startSwipe(viewHolder);
            }
            return false;
        }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first lets each pass rebuild the stack from scratch while reusing
        // the scrapped views through recycler.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount > 1) {
            // 最多只显示2个卡片
            int CARD_MARGIN = 14;
            // Runs back to front: position 1 is added before position 0, so the top card is added
            // last and draws above it.
            for (int position = 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                // Centering example: in a 1080 px wide layout with a 900 px card, widthSpace is
                // 180 and leftOffset is 90; the top offset is found the same way.
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset + getDecoratedMeasuredWidth(view), topOffset + getDecoratedMeasuredHeight(view));
                if (position == 1) {
                    float scale = 1 - 0.1f * (position - 1);
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY(view.getMeasuredHeight() * (position - 1) / CARD_MARGIN);
                } else if (position > 0) {
                    float scale = 1 - 0.1f * position;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY(view.getMeasuredHeight() * position / CARD_MARGIN);
                } else {
                    // Only position 0, the card on top, gets the listener that can start a swipe.
                    view.setOnTouchListener(touchListener);
                }
            }
        } else {
            // 只显示一个卡片
            int CARD_MARGIN = 14;
            // Reached with zero or one item: with zero the loop body never runs and the layout
            // stays empty, and with one it lays out position 0 on top.
            for (int position = itemCount - 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                int leftOffset = widthSpace / 2;
                int topOffset = heightSpace / 2;
                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset + getDecoratedMeasuredWidth(view), topOffset + getDecoratedMeasuredHeight(view));
                if (position > 0) {
                    float scale = 1 - 0.1f * position;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setTranslationY(view.getMeasuredHeight() * position / CARD_MARGIN);
                } else {
                    view.setOnTouchListener(touchListener);
                }
            }
        }
    }
}
