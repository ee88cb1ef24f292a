/*
 * Builds a pager's tab list, links it to a TabLayout through a mediator, and moves between pages
 * in response to tab events from a LiveDataHost service that is looked up on first use. updateTabs
 * either reuses the host's tabs or builds them from SessionState. It filters by attr, looks each
 * type up in TabCache and creates its Fragment through a route, then caches the result in
 * SessionState.tabs. It then replaces the adapter items, rebuilds the mediator and adds a
 * selection listener. At construction the controller registers itself on the host lifecycle, and
 * in onCreate it observes the service for ids to scroll to.
 */
package app.tab.cache

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.stringcodec.runtime.StringDecoder
import kotlin.jvm.internal.Ref
import app.tabs.mediator.PagerTabMediator
import app.resources.ResourceUtils
import app.resources.RefHolderListener
import app.databinding.model.TabItem
import app.pager.adapter.PageFragmentAdapter
import app.tab.host.TabContainer
import app.core.binding.ui.livedata.LiveDataHost
import app.binding.app.FragmentLoader
import app.nav.route.RouteBuilder
import app.security.strings.codec.impl.StringCipher

/**
 * 标签页管理控制器
 * 负责 Tabs 的 UI 构建、交互管理及生命周期控制
 */
class TabController(val host: TabContainer) : DefaultLifecycleObserver {

    /**
     * Kept so that each updateTabs call can detach the previous mediator before attaching a new
     * one.
     */
    private var mediator: PagerTabMediator? = null

    private val viewPager = host.viewPager
    val tabLayout = host.tabLayout

    /**
     * Created on first access with the host's fragment manager and lifecycle; tab positions index
     * into its items list.
     */
    val pagerAdapter by lazy {
        PageFragmentAdapter(host.hostFragmentManager, host.hostLifecycle)
    }

    /**
     * Resolved by route on first use and may be null, in which case tab selection binds nothing
     * and onCreate observes nothing.
     */
    private val action by lazy {
        RouteBuilder.create(LiveDataHost::class.java).navigation() as LiveDataHost?
    }

    /**
     * 更新标签页列表
     */
    fun updateTabs() {
        // 绑定适配器
        viewPager.adapter = pagerAdapter

        // 从 Host 获取 Tabs，为空时按配置构建并缓存
        val tabs = host.tabs.ifEmpty {
            val candidates = ArrayList<TabItem>()
            val response = SessionState.current
            // With no session response, or no tabs in it, a value is saved and candidates stays
            // empty, so an empty list is cached and shown.
            if (response == null) {
                ResourceUtils.saveValue(SessionState.instance, StringDecoder.decode(byteArrayOf(), 38))
            } else {
                val attributes = response.tabs
                if (attributes.isNullOrEmpty()) {
                    ResourceUtils.saveValue(SessionState.instance, StringDecoder.decode(byteArrayOf(), 167))
                } else {
                    // attr 1 is skipped when the session is ready and attr 2 when it is not; any
                    // other attr value is kept. Types missing from TabCache.tabsById are dropped
                    // without a record.
                    for (attribute in attributes) {
                        // 模式 1 / 模式 2 的标签按 ActivityTracker 状态跳过
                        if (attribute.attr == 1 && SessionState.instance.isReady() ||
                            attribute.attr == 2 && !SessionState.instance.isReady()
                        ) {
                            ResourceUtils.saveTagged(
                                SessionState.instance,
                                StringDecoder.decode(byteArrayOf(), 79) + attribute.type
                            )
                            continue
                        }
                        val item = TabCache.tabsById[attribute.type]
                        if (item != null) {
                            candidates.add(item)
                        }
                    }
                }
            }

            val loaded = ArrayList<TabItem>()
            for (item in candidates) {
                val application = FragmentLoader.getApplication()
                val path = item.description
                var fragment: Fragment?
                try {
                    // 路由回调把创建出的 Fragment 写入 ref
                    val ref = Ref.ObjectRef<Any?>()
                    // The listener stores the created object in ref; if navigation throws or
                    // leaves ref empty, the item is skipped.
                    RouteBuilder.parse(path).navigate(application, RefHolderListener(ref))
                    fragment = ref.element as Fragment?
                } catch (e: Exception) {
                    ResourceUtils.saveValue(application, StringDecoder.decode(byteArrayOf(), 206) + e.message)
                    fragment = null
                }
                if (fragment == null) {
                    continue
                }
                // This sets the fragment on the TabItem instance taken from TabCache.tabsById.
                item.fragment = fragment
                loaded.add(item)
                ResourceUtils.saveTagged(SessionState.instance, StringCipher.decode(byteArrayOf(), 73) + item)
            }
            SessionState.tabs = loaded
            loaded
        }

        // 注入参数与数据
        pagerAdapter.apply {
            // Items are cleared and refilled in place before notifyDataSetChanged, so the adapter
            // keeps the same list instance.
            this.args = host.extras
            this.items.apply {
                clear()
                addAll(tabs)
            }

            notifyDataSetChanged()
        }

        // 清理并重建 Mediator
        mediator?.detach()
        mediator = PagerTabMediator(
            tabLayout,
            viewPager,
            true,
            true,
            TabViewHolder(this)
        ).apply {
            attach()
        }

        // 监听标签切换
        tabLayout.addOnTabSelectedListener(tabListener)
        host.refresh()
    }

    /**
     * 标签页切换监听器
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val item = pagerAdapter.items[tab.position]
            // Binds the first pending entry whose type equals the selected item's index; nothing
            // happens if none matches.
            TabCache.pending.firstOrNull { it.type == item.index }?.let {
                action?.bind(it)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    init {
        host.hostLifecycle.addObserver(this)
    }

    // 生命周期：订阅服务发出的标签跳转事件
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emitted id selects the first item with that index. When none matches, firstOrNull
        // gives null, indexOf returns -1 and takeIf drops it, so the page stays put. Example: for
        // items with index 3, 5, 7 and id 5, the pager scrolls smoothly to position 1.
        val service = action
        service?.observe(owner) { id ->
            pagerAdapter.items.indexOf(pagerAdapter.items.firstOrNull { it.index == id }).takeIf { it != -1 }
                ?.let { viewPager.setCurrentItem(it, true) }
        }
    }

    /**
     * This override and onDestroy only call super.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
