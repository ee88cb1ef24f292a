package app.ads.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.TextPair
import app.base2.ScopedViewModel
import app.data.repository2.ItemService
import app.feed.ads.viewmodel.FeedListFragment
import com.bytedance.sdk.dp.SolveVikConfig

/**
 * The content page's view model (AdFragment): the content channels ([loadData], from the feed source
 * that ItemService picks), the content SDK's settings with the content config's app id ([initConfig]),
 * and the page of a channel ([createFragment]): the app's feed list of that channel, in place of the
 * SDK's own news page (the SDK is a stand-in).
 */
class NewsTabs : ScopedViewModel() {
    val tabs = MutableLiveData<List<TextPair>>()

    fun loadData() {
        launchCoroutine {
            tabs.value = ItemService.getInstance().fetchList(0).data.orEmpty()
        }
    }

    fun initConfig(): SolveVikConfig = SolveVikConfig.Builder()
        .appId(FontScaleSettings.getInstance().currentValue?.credentials?.appId)
        .build()

    fun createFragment(position: Int): Fragment =
        FeedListFragment.newInstance(ItemService.getInstance().sourceName, tabs.value?.getOrNull(position))
}
