/*
 * Adds to ItemHolderBase the lifecycle of one list item view. The view is created from a Context
 * and an ActionItem, optionally under a parent, or adopted through setView. It is then filled with
 * bindData. The component getters are redeclared here without changes.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.http.params.ActionItem;

public interface ListItemHolder extends ItemHolderBase {

    View getView();

    void bindData(ActionItem data);

    View createView(Context context, ActionItem data);

    void setView(View view);

    /**
     * Like createView, but also receives the ViewGroup that will hold the item.
     */
    View createViewWithParent(Context context, ViewGroup parent, ActionItem data);

    @Override
    int getLayoutRes();

    @Override
    List<View> getTagViews();

    @Override
    ImageView getIconView();

    @Override
    ViewGroup getContainer();

    @Override
    TextView getTitleView();

    @Override
    View getCoverView();

    @Override
    TextView getDescView();

    @Override
    View getBadgeView();

    @Override
    TextView getSubtitleView();

    @Override
    ViewGroup getRootLayout();

    @Override
    List<View> getActionViews();

    @Override
    View getHeaderView();

    @Override
    View getFooterView();
}
