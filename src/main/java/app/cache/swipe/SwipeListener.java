/*
 * Receives per-frame swipe progress, each removed item with its direction, and an empty-stack
 * notice.
 */
package app.cache.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener<T> {

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onAllSwiped();

}
