/*
 * Abstract data binding for layout ekz that exposes its frame, title, icon, card panel and root
 * views as public final fields. Every static factory ends in either bind or inflateInternal with
 * that same layout ID. The shorter variants only fill in DataBindingUtil's default component.
 * inflateSimple and inflateDetached inflate with no parent and no attachment. Subclasses supply
 * the concrete views through the constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cardkit.panel.CardPanelView;
import com.ralsaria.android.R;

public abstract class FrameCardBinding extends ViewDataBinding {
    @NonNull
    public final CardPanelView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    public FrameCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, TextView titleView, ImageView iconView, CardPanelView cardView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static FrameCardBinding bindView(@NonNull View root, @Nullable Object component) {
        // Returns the binding that the library holds or builds for root against layout ekz. The
        // cast assumes that layout maps to this class.
        return (FrameCardBinding) bind(component, root, R.layout.ekz);
    }

    @Deprecated
    @NonNull
    public static FrameCardBinding inflateFull(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params and the new view
        // stays outside it.
        return (FrameCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ekz, root, attachToRoot, component);
    }

    public static FrameCardBinding bindDefault(@NonNull View root) {
        // The non-deprecated entry points route through the deprecated ones, so removing those
        // would break these.
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameCardBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFull(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameCardBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameCardBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent means the root element's XML layout params are not applied until
        // the caller adds the view to a parent.
        return (FrameCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ekz, null, false, component);
    }
}
