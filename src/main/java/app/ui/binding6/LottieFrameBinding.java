/*
 * Abstract data binding for layout ua4 that exposes a Lottie animation view, a CustomProgressView
 * and a FrameLayout as public final fields. Its static factories either bind an existing view or
 * inflate layout ua4 through inflateInternal. The variants without a component parameter fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

import app.ui.binding5.CustomProgressView;

public abstract class LottieFrameBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CustomProgressView refreshView;

    /**
     * Subclasses supply the three views positionally, animation first and frame last;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public LottieFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, CustomProgressView refreshView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.refreshView = refreshView;
        this.frameLayout = frameLayout;
    }

    @Deprecated
    public static LottieFrameBinding bindView(@NonNull View root, @Nullable Object component) {
        // The cast assumes layout ua4 resolves to this binding class.
        return (LottieFrameBinding) bind(component, root, R.layout.ua4);
    }

    @Deprecated
    @NonNull
    public static LottieFrameBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the view to root immediately; false only borrows root's
        // layout params.
        return (LottieFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ua4, root, attachToRoot, component);
    }

    public static LottieFrameBinding bindDefault(@NonNull View root) {
        // Depends on the deprecated bindView; both share the same ua4 layout ID.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieFrameBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieFrameBinding inflateSimple(@NonNull LayoutInflater inflater) {
        // Produces a view with no parent, which the caller must attach itself.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieFrameBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root element's XML layout params unapplied until the view is
        // added somewhere.
        return (LottieFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ua4, null, false, component);
    }
}
