/*
 * Source of item data and screens: builds detail and typed fragments, reports permission and
 * enablement flags, and loads category tabs and event-payload lists, either whole, per page or per
 * tab. Loads return nothing directly; every result arrives through a Callback carrying a Resource.
 */
package app.analytics.delegate;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.download.model.Callback;
import app.download.model.Resource;
import app.analytics.model.EventPayload;
import app.analytics.model.TextPair;

public interface ItemRepository {
    void checkPermission(Callback<Boolean> callback);

    Fragment createDetailFragment(String id, String title);

    Fragment createFragment(int type, String title);

    /**
     * Though deprecated, this method and isLegacyWidgetEnabled remain abstract, so every
     * implementation must still provide them.
     */
    @kotlin.Deprecated(message = "please custom app widget")
    boolean isCustomWidgetAvailable();

    boolean isEnabled();

    @kotlin.Deprecated(message = "please custom app widget")
    boolean isLegacyWidgetEnabled();

    void loadCategory(int page, Callback<Resource<List<TextPair>>> callback);

    void loadItems(Callback<Resource<List<EventPayload>>> callback);

    void loadItemsForTab(TextPair tab, int page, Callback<Resource<List<EventPayload>>> callback);

    void loadItemsPage(int page, Callback<Resource<List<EventPayload>>> callback);
}
