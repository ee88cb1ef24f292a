/*
 * Abstract ClickBindingAdapter that fixes its view holder type to a BaseViewHolder2 of the same
 * item type.
 */
package app.binding.listener.adapter;

import app.ui.viewholder.BaseViewHolder2;

public abstract class ListenerBindingViewModel<T> extends ClickBindingAdapter<T, BaseViewHolder2<T>> {

    public ListenerBindingViewModel(int layoutResId) {
        super(layoutResId);
    }
}
