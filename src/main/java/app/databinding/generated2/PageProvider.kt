/*
 * Implements ItemRepository by fetching item lists and categories through the DataRepository and
 * ItemService singletons, and by building fragments and checking session and widget state. Each
 * load method starts its work with CoroutineLauncher.launchIo and reports through the given
 * callback instead of returning a value. Item lists are read by casting the response data to
 * AdItem, and any other data type becomes an error carrying the response message.
 */
package app.databinding.generated2

import androidx.fragment.app.Fragment
import app.ads.cpu.feed.AdItem
import app.ads.host.AdHostFragment
import app.analytics.delegate.ItemRepository
import app.analytics.model.EventPayload
import app.analytics.model.TextPair
import app.coroutine.AppHolder
import app.data.repository2.AccountSyncManager
import app.data.repository2.DataRepository
import app.data.repository2.ItemService
import app.download.model.Callback
import app.download.model.Resource
import app.feature.search.viewmodel.ListFragment
import app.flow.ext.CoroutineLauncher
import app.widget.manager.AppWidgetUpdater

class PageProvider : ItemRepository {

    override fun loadItems(callback: Callback<Resource<List<EventPayload>>>) {
        CoroutineLauncher.launchIo {
            val response = DataRepository.getInstance().fetchDefault()
            val list = (response.getData() as? AdItem)
                ?.getItems()
            // Unlike the paged loads, an empty default list counts as an error, so success here
            // always holds at least one item; a null list or non-AdItem data also takes the error
            // branch.
            if (list != null && list.isNotEmpty()) {
                callback.accept(Resource.success<List<EventPayload>>(list))
            } else {
                callback.accept(Resource.error(response.getMessage()))
            }
        }
    }

    override fun loadItemsPage(page: Int, callback: Callback<Resource<List<EventPayload>>>) {
        CoroutineLauncher.launchIo {
            val response = ItemService.getInstance().fetchItem("", null, page)
            val list = (response.getData() as? AdItem)
                ?.getItems()
            // Any non-null list, including an empty page, is a success; only a missing list or
            // non-AdItem data yields an error.
            if (list != null) {
                callback.accept(Resource.success<List<EventPayload>>(list))
            } else {
                callback.accept(Resource.error(response.getMessage()))
            }
        }
    }

    override fun loadItemsForTab(tab: TextPair, page: Int, callback: Callback<Resource<List<EventPayload>>>) {
        CoroutineLauncher.launchIo {
            // Same as loadItemsPage except that the tab is passed in place of null.
            val response = ItemService.getInstance().fetchItem("", tab, page)
            val list = (response.getData() as? AdItem)
                ?.getItems()
            if (list != null) {
                callback.accept(Resource.success<List<EventPayload>>(list))
            } else {
                callback.accept(Resource.error(response.getMessage()))
            }
        }
    }

    override fun loadCategory(type: Int, callback: Callback<Resource<List<TextPair>>>) {
        CoroutineLauncher.launchIo {
            // The Resource from fetchList is forwarded unchanged, so its success or error state
            // comes entirely from ItemService.
            callback.accept(ItemService.getInstance().fetchList(type))
        }
    }

    override fun createFragment(position: Int, tag: String): Fragment? =
        AdHostFragment.create(position, tag)

    override fun isEnabled(): Boolean = AccountSyncManager.getInstance().hasSession()

    override fun createDetailFragment(title: String, tag: String): Fragment? =
        ListFragment.newInstance(title, tag)

    override fun isCustomWidgetAvailable(): Boolean =
        AppWidgetUpdater.hasWidgets(AppHolder.application)

    /**
     * Uses the same widget check as isCustomWidgetAvailable, so both always return the same value.
     */
    override fun isLegacyWidgetEnabled(): Boolean =
        AppWidgetUpdater.hasWidgets(AppHolder.application)

    override fun checkPermission(callback: Callback<Boolean>) {
        // The caller's callback is handed straight to sync, which decides when and with what value
        // it is called.
        AccountSyncManager.getInstance().sync(callback)
    }
}
