/*
 * Animates and completes swipes on the card stack. Movement flags allow only horizontal swipes,
 * and only when the RecyclerView uses StackLayoutManager, which starts each swipe itself on touch
 * down. While a card moves, onChildDraw tilts it by its progress and reports that progress to the
 * optional SwipeListener. When a swipe completes, onSwiped removes the matching entry from items,
 * refreshes the adapter and tells the listener, with a final notice once the adapter is empty.
 */
package app.cache.swipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Objects;

public class SwipeCallback<T> extends ItemTouchHelper.Callback {

    /**
     * Null unless it is passed to the three-argument constructor or to setListener; every call
     * site checks for null first.
     */
    private SwipeListener<T> listener;

    private final RecyclerView.Adapter adapter;

    /**
     * Entries are removed by the swiped card's layout position, so their order is expected to line
     * up with the adapter's positions.
     */
    private LinkedList<T> items;

    public SwipeCallback(@NonNull RecyclerView.Adapter adapter, @NonNull LinkedList<T> items) {
        this.adapter = checkNotNull(adapter);
        this.items = checkNotNull(items);
    }

    public SwipeCallback(@NonNull RecyclerView.Adapter adapter, @NonNull LinkedList<T> items, SwipeListener<T> listener) {
        this.adapter = checkNotNull(adapter);
        this.items = checkNotNull(items);
        this.listener = listener;
    }

    /**
     * Distance at which progress reaches 1, found as width times the swipe threshold: 1000 px
     * times ItemTouchHelper's default 0.5 gives 500 px.
     */
    private float swipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        float distance = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        return distance;
    }

    private <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * Swipes therefore begin only through startSwipe, called from StackLayoutManager's touch
     * listener.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // onChildDraw rotates the card, so the rotation is reset here before the view can be
        // reused.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof StackLayoutManager) {
            int dragFlags = 0;
            int swipeFlag = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlag);
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    public void setItems(LinkedList<T> items) {
        this.items = checkNotNull(items);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Progress is dX divided by swipeDistance, clamped to -1..1. For example, dX 250 over
            // 500 px gives 0.5 and a 7.5 degree tilt, and the tilt never passes 15 degrees.
            float swipeProgress = dX / swipeDistance(recyclerView, viewHolder);
            if (swipeProgress > 1) {
                swipeProgress = 1;
            }else if (swipeProgress < -1) {
                swipeProgress = -1;
            }
            itemView.setRotation(15 * swipeProgress);
            //被其他卡片压着的卡片滑动效果
            int count = recyclerView.getChildCount();
            if (count > 1) {
                //两个卡片及以上
                for (int position = 1; position < count - 1; position++) {
                    int index = count - position - 1;
                    View view = recyclerView.getChildAt(position);
                    // Cards beneath grow and rise as the top card leaves: at index 1 and progress
                    // 0.5, the scale goes from 0.9 to 0.95.
                    view.setScaleX((1 - 0.1f * index) + 0.1f * Math.abs(swipeProgress));
                    view.setScaleY((1 - 0.1f * index) + 0.1f * Math.abs(swipeProgress));
                    view.setTranslationY((index - Math.abs(swipeProgress)) * itemView.getMeasuredHeight() / 14);
                }
            } else {
                //一个卡片时
                for (int position = 0; position < count - 1; position++) {
                    int index = count - position - 1;
                    View view = recyclerView.getChildAt(position);
                    view.setScaleX((1 - 0.1f * index) + 0.1f * Math.abs(swipeProgress));
                    view.setScaleY((1 - 0.1f * index) + 0.1f * Math.abs(swipeProgress));
                    view.setTranslationY((index - Math.abs(swipeProgress)) * itemView.getMeasuredHeight() / 14f);
                }
            }
            // listener 回调
            if (listener != null) {
              // Zero progress is reported as UP; otherwise the sign of the progress picks LEFT or
              // RIGHT.
              if(swipeProgress==0f)
                listener.onSwiping(viewHolder, swipeProgress, ItemTouchHelper.UP);
              else
                listener.onSwiping(viewHolder,swipeProgress,
                        swipeProgress < 0 ? ItemTouchHelper.LEFT:ItemTouchHelper.RIGHT);
            }

        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Clears the touch listener so this card's view can no longer start a swipe.
        viewHolder.itemView.setOnTouchListener(null);
        int layoutPosition = viewHolder.getLayoutPosition();
        T remove = items.remove(layoutPosition);
        // Refreshing the whole data set triggers a new layout pass, which rebuilds the stack from
        // the remaining items.
        adapter.notifyDataSetChanged();
         if(listener!=null)
        listener.onSwiped(viewHolder, remove, direction == ItemTouchHelper.LEFT? ItemTouchHelper.UP:ItemTouchHelper.LEFT);
        if (adapter.getItemCount() == 0) {
            // listener 回调
            if (listener != null) {
                listener.onAllSwiped();
            }
        }
    }

    /* ********************************** 设置监听 ***************************************** */

    public void setListener(SwipeListener<T> listener) {
        this.listener = listener;
    }

}
