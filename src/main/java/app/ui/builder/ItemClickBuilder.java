/*
 * Builder that holds an optional click listener and hands each bound view, together with itself,
 * to that listener.
 */
package app.ui.builder;

import android.content.Context;
import android.view.View;

public class ItemClickBuilder extends AbstractBuilder<ItemClickBuilder> {
    /**
     * Null until setListener is called; onBindView skips the callback while it stays null.
     */
    private ViewClickListener listener;

    public ItemClickBuilder() {
    }

    public ItemClickBuilder(Context context) {
        // Only this constructor passes a context to the inherited init; the no-argument one skips
        // it.
        init(context);
    }

    @Override
    public void onReset() {
    }


    public static ItemClickBuilder create() {
        return new ItemClickBuilder();
    }

    public static ItemClickBuilder createWithContext(Context context) {
        return new ItemClickBuilder(context);
    }

    /**
     * Returns this so the call can be chained after create().
     */
    public ItemClickBuilder setListener(ViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindView(View view, ItemClickBuilder builder) {
        if (listener != null) {
            listener.onViewClick(view, builder);
        }
    }

    public interface ViewClickListener {
        void onViewClick(View view, ItemClickBuilder builder);
    }
}
