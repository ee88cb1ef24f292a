/*
 * Wraps a TabController so it can act as the pager tab mediator's item provider.
 */
package app.tab.cache;

import app.tabs.mediator.PagerTabMediator;

public final class TabViewHolder implements PagerTabMediator.TabItemProvider {
    public final TabController container;

    public TabViewHolder(TabController container) {
        this.container = container;
    }
}
