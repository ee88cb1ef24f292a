/*
 * Abstract data binding for layout t10 with title, subtitle and detail text views, an icon, a
 * Lottie animation and a ConstraintLayout root, all held in public final fields. The static
 * factories resolve either through bind on an existing view or through inflateInternal, always
 * with layout t10. The default-component variants only add DataBindingUtil's default component
 * before delegating to the deprecated versions.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order here differs from the field declaration order. Subclasses must pass
     * views positionally in this order, or a view lands in the wrong field.
     */
    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView, LottieAnimationView animationView, TextView detailView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.detailView = detailView;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ListItemBinding bindView(@NonNull View root, @Nullable Object component) {
        // Looks up or creates the binding for root under layout t10; the cast relies on that
        // layout mapping to this type.
        return (ListItemBinding) bind(component, root, R.layout.t10);
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // only supplies layout params.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.t10, root, attachToRoot, component);
    }

    public static ListItemBinding bindDefault(@NonNull View root) {
        // Forwards to the deprecated bindView, so that method must stay while this one is used.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding inflateSimple(@NonNull LayoutInflater inflater) {
        // Creates a detached item view, which suits holders whose parent attaches the view itself
        // later.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's XML layout params are dropped until the caller
        // adds the view to a container.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.t10, null, false, component);
    }
}
