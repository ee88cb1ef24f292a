package app.tab.host;

import android.view.View;

import app.tab.model.TabItem;

public interface TabView {
    void setTabData(TabItem data);
    View getTabRootView();
}
