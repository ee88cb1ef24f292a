/*
 * Declares the views and the bindable DetailViewModel for the record list but has no inflate or
 * bind factories. An instance therefore exists only through a concrete subclass, which finds the
 * views and implements setViewModel. The constructor copies the views it receives into final
 * fields, and getViewModel returns the viewModel field as it stands.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.settings.live.DetailViewModel;
import com.ralsaria.app.TitleBarView;

/**
 * The account book's record list (layout o55): the total, the list state texts, the grouped and the
 * detail list, and its buttons; the record screen names it AdContainerHolder.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final ConstraintLayout visibilityView;
    @NonNull public final TextView summaryView;
    @NonNull public final ImageView navButton;
    @NonNull public final TitleBarView titleBar;
    @NonNull public final TextView collapseButton;
    @NonNull public final TextView expandButton;
    @NonNull public final RecyclerView groupList;
    @NonNull public final RecyclerView detailList;
    @NonNull public final ImageView emptyView;
    @NonNull public final TextView resetButton;

    @Bindable
    protected DetailViewModel viewModel;

    /**
     * Parameters arrive in a different order from the field list and are assigned by name, so a
     * subclass must follow this parameter list. Several neighbours share a type, such as the many
     * TextViews, and would still compile if swapped.
     */
    protected DetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView emptyView, ConstraintLayout visibilityView, RecyclerView detailList, TextView expandButton,
            TextView resetButton, TextView subtitleView, TextView summaryView, TitleBarView titleBar,
            TextView titleView, RecyclerView groupList, ImageView navButton, ImageView iconView,
            TextView collapseButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.visibilityView = visibilityView;
        this.detailList = detailList;
        this.expandButton = expandButton;
        this.resetButton = resetButton;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.titleBar = titleBar;
        this.titleView = titleView;
        this.groupList = groupList;
        this.navButton = navButton;
        this.collapseButton = collapseButton;
    }

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so storing the model and pushing it to the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
