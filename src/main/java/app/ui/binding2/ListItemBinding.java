/*
 * Declares the shared shape of a list-row binding for layout p2_: a RecyclerView, a Flow, the root
 * ConstraintLayout and a title TextView, plus two bindable values, a ToggleViewModel and a
 * CharSequence. The static inflate and bind overloads all resolve to ViewDataBinding with that
 * layout, and the shorter ones supply DataBindingUtil's default component. Concrete subclasses
 * must supply setModel and setText.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

import app.assets.ui.ToggleViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ToggleViewModel model;
    @Bindable
    public CharSequence text;

    /**
     * i is passed to ViewDataBinding as the count of observed local fields; the four views are
     * stored as given.
     */
    public ListItemBinding(Object obj, View view, int i, RecyclerView recyclerView, Flow flow, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.flow = flow;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root itself.
        return (ListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.p2_, null, false, obj);
    }

    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view of layout p2_ instead of inflating a new one.
        return (ListItemBinding) ViewDataBinding.bind(obj, view, R.layout.p2_);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is attached to viewGroup right away.
        return (ListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.p2_, viewGroup, z, obj);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable ToggleViewModel toggleViewModel);

    public abstract void setText(@Nullable CharSequence charSequence);

    /**
     * Returns the model field, which is null until something assigns it.
     */
    @Nullable
    public ToggleViewModel getModel() {
        return this.model;
    }

    @Nullable
    public CharSequence getText() {
        return this.text;
    }
}
