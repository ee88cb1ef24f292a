package app.ui.builder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a popup window from a layout: {@link #build()} inflates it, lets the subclass bind its
 * views ({@link #onBindView}) and shows it at an anchor with {@link #showAt}.
 */
public abstract class AbstractBuilder<T extends AbstractBuilder<T>> {
    private Context context;
    private int layoutId;
    private boolean cancelable = true;
    private boolean fullscreen;
    private PopupWindow.OnDismissListener dismissListener;
    private PopupWindow popup;

    public void init(Context context) {
        this.context = context;
    }

    /** Called when the popup is (re)built, before its views are bound. */
    public abstract void onReset();

    public abstract void onBindView(View view, T builder);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return self();
    }

    public T setLayout(Context context, int layoutId) {
        init(context);
        this.layoutId = layoutId;
        return self();
    }

    public T setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return self();
    }

    public T setOnDismiss(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return self();
    }

    public T build() {
        onReset();
        View content = LayoutInflater.from(context).inflate(layoutId, null, false);
        int size = fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup = new PopupWindow(content, size, size, cancelable);
        popup.setOutsideTouchable(cancelable);
        popup.setOnDismissListener(dismissListener);
        onBindView(content, self());
        return self();
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Shows the popup below the anchor when vertical is 2, else centred over it. */
    public void showAt(View anchor, int vertical, int horizontal) {
        if (popup == null) build();
        if (vertical == 2) {
            popup.showAsDropDown(anchor);
        } else {
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
