/*
 * Abstract base that keeps an arbitrary tag object and leaves subclasses to bind to a tab host and
 * to create a fragment for each tab entry.
 */
package app.binding.fragment;

import androidx.fragment.app.Fragment;

import app.ui.tabs.TabEntry;
import app.ui.tabs.TabHost;

public abstract class FragmentBinding {

    private Object tag;

    public final Object getTag() {
        return tag;
    }

    public final void setTag(final Object value) {
        tag = value;
    }

    public abstract void onBind(final TabHost host);

    public abstract Fragment createFragment(final TabEntry entry);

}
