/*
 * Abstract data binding for layout oxo, whose views are a FrameLayout and a RecyclerView held in
 * public final fields. Binding an existing view goes through bind, and inflating goes through
 * inflateInternal, both keyed on oxo. The default-component variants delegate to the deprecated
 * versions, which take an explicit component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class FrameListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass the concrete frame and list views here; _localFieldCount sizes
     * ViewDataBinding's tracking of observed fields.
     */
    public FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static FrameListBinding bindView(@NonNull View root, @Nullable Object component) {
        // The cast holds only while layout oxo maps to this binding type.
        return (FrameListBinding) bind(component, root, R.layout.oxo);
    }

    @Deprecated
    @NonNull
    public static FrameListBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends its layout params without adding the view.
        return (FrameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oxo, root, attachToRoot, component);
    }

    public static FrameListBinding bindDefault(@NonNull View root) {
        // Delegates to the deprecated bindView with the app-wide default component, which may be
        // null.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameListBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameListBinding inflateSimple(@NonNull LayoutInflater inflater) {
        // Yields a parentless view, so the caller must add binding.getRoot() to a container before
        // it shows.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameListBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FrameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.oxo, null, false, component);
    }
}
