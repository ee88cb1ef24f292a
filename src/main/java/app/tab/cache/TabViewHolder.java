package app.tab.cache;

import widget.pager.tabs.mediator.PagerTabMediator;

public final class TabViewHolder implements PagerTabMediator.Listener {
    public final TabController container;

    public TabViewHolder(TabController container) {
        this.container = container;
    }
}
