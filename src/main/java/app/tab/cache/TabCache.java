/*
 * Static holders for tab data: tabsById finds tabs by integer key, and pending collects named
 * items in a mutable list.
 */
package app.tab.cache;

import app.binding.api.NamedItem;
import app.databinding.model.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TabCache {
    public static final TabCache instance = new TabCache();
    public static final HashMap<Integer, TabItem> tabsById = new HashMap<>();
    public static List<NamedItem> pending = new ArrayList<>();
}
