/*
 * Contract for views that show one TabItem and expose their root view.
 */
package app.tab.host;

import android.view.View;

import app.databinding.model.TabItem;

public interface TabView {
    void setTabData(TabItem data);
    View getTabRootView();
}
