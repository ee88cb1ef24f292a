/*
 * Chooses where ad-slot data comes from and serves lookups from in-memory page and source maps.
 * observePages first checks the settings enabled flag. When the flag is off, it asks
 * getActiveStore for a source: the repository source when a result loader exists, otherwise the
 * fallback manager's activityTracker. When the flag is on, it queries the lazily built remoteStore
 * and fills in platform name and bidding type on every rid entry before emitting. getPageNames,
 * findPage and getSource only read the current maps and never touch the network.
 */
package app.adrid.config

import com.guard.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import api.retrofit.RetrofitFactory
import app.ads.core.task.CacheState
import ads.interrupt.AdInterruptManager
import app.ads.core.interrupt.Resource as SettingsViewModel
import app.http.params.StringTriple
import ad.space.AdSpace
import ad.space.AdTaskInfo
import app.dispatch.BackgroundManager
import app.util.text.codec.internal.StringCodec
import app.adrid.config.AdMetadata as AdRidManager

/**
 * 页面缓存管理器
 * 提供页面数据的缓存和获取功能
 * 支持内存缓存和网络数据同步
 */
object PageCache {
    // 全局数据容器
    private var pageMap: Map<String, AdTaskInfo> = emptyMap()
    /**
     * getSource looks keys up here and gets null for a key that is absent.
     */
    private var sourceMap: Map<String, StringTriple> = emptyMap()
    /**
     * observePageResults exposes this state's flow, so subscribers receive the page map wrapped in
     * a Result.
     */
    private val pageFlowState = CacheState<Map<String, AdTaskInfo>>()

    /**
     * 默认数据源API
     * 地址由解码前缀与缓存名称拼接而成
     */
    private val defaultStore: SlotApi by lazy {
        // The base URL is the decoded prefix, then the cached name from settings, then a trailing
        // slash. Because the value is lazy, the name is read once on first access, and later
        // changes to it have no effect on this service.
        val domain = "${StringCodec.decode(
            byteArrayOf(),
            119
        )}${SettingsViewModel.getInstance().getCachedNameOrDefault()}/"
        RetrofitFactory.createServiceWithConfig(
            domain, SlotApi::class.java, RetrofitFactory.gsonConfigurer
        )
    }

    /**
     * 远程数据源API
     * 用于获取在线数据
     */
    private val remoteStore: MockSpaceApi by lazy {
        // Built on first use by the enabled-flag branch of observePages, with the default
        // configurer rather than the Gson one.
        RetrofitFactory.createServiceWithConfig(
            StringDecoder.decode(
                byteArrayOf(),
                208
            ),
            MockSpaceApi::class.java,
            RetrofitFactory.defaultConfigurer,
        )
    }

    /**
     * 未登录时使用的数据源管理器
     */
    private val fallbackStore = AdRidManager()

    /**
     * 加载远程数据源
     * @return 加载的远程数据源API
     */
    private fun loadRemoteStore(): SlotApi {
        // 在后台刷新远程数据
        BackgroundManager.scope.launch(Dispatchers.Default) {
            // The refresh is launched without waiting, so the source returned below can be the one
            // held before this refresh finishes.
            ItemRepository.instance.refresh(false)
        }
        return ItemRepository.instance.getSource()
    }

    /**
     * 检查用户是否已登录
     * @return 登录状态
     */
    fun isLoggedIn(): Boolean {
        // Login is inferred only from whether the interrupt manager currently holds a result
        // loader.
        return AdInterruptManager.instance.resultLoader != null
    }

    /**
     * 获取当前活动的数据源
     * @return 根据登录状态返回远程或备用数据源
     */
    fun getActiveStore(): SlotApi {
        // This is checked on every call, so each call made while logged in starts another
        // background refresh.
        return if (isLoggedIn()) {
            loadRemoteStore() // 已登录：使用远程数据源
        } else {
            // Logged-out callers share the single fallbackStore instance created with this object.
            fallbackStore.activityTracker // 未登录：使用备用数据源
        }
    }

    /**
     * 观察页面数据
     * @param o 页面查询对象
     * @return 页面数据Flow
     */
    fun observePages(o: AdRequestParams): Flow<AdSpace> {
        // 如果Mock功能未启用，使用普通数据源
        if (!SettingsViewModel.getInstance().enabled) {
            // With the flag off, the query goes to the chosen source unchanged and skips the
            // rewriting below.
            return getActiveStore().getSlotList(o)
        }

        // 使用Mock数据源并添加平台名称和竞价类型
        return remoteStore.getMockSpace(o.spaceId)
            .map { it ->
                it.ridGroup?.forEach { adCfgAd ->
                    // 确保广告类型不为空
                    if (adCfgAd.adType.isNullOrEmpty()) {
                        // A null or empty adType on an entry is replaced by the parent space's
                        // adType; an entry that already has a value keeps it.
                        adCfgAd.adType = it.adType
                    }

                    // 为不同类型的广告位设置平台名称和竞价类型
                    adCfgAd.rid?.apply {
                        // 为加价列表项设置
                        priceList?.forEach { priceMode ->
                            priceMode.platformName = (
                                StringCodec.decode(
                                    byteArrayOf(),
                                    148
                                )
                            )
                            // Every price-list item gets this same decoded pair and loses any
                            // value the server sent.
                            priceMode.biddingType = (
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    131
                                )
                            )
                        }

                        // 为竞价列表项设置
                        biddingList?.forEach { nameMode ->
                            nameMode.platformName = (
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    243
                                )
                            )
                            // Bidding-list items get their own fixed decoded pair in the same way.
                            nameMode.biddingType = (
                                StringCodec.decode(
                                    byteArrayOf(),
                                    36
                                )
                            )
                        }

                        // 为底部列表项设置
                        bottomList?.forEach { plainMode ->
                            plainMode.platformName = (
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    29
                                )
                            )
                            // Bottom-list items are overwritten too; a null list or a null rid is
                            // simply skipped.
                            plainMode.biddingType = (
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    175
                                )
                            )
                        }
                    }
                }
                // The same object, changed in place, is emitted downstream.
                it
            }

    }

    /**
     * 获取所有页面名称列表
     * @return 页面名称列表
     */
    fun getPageNames(): List<String> {
        if (pageMap.isEmpty()) return emptyList()
        // Yields one requestId per value in map iteration order; duplicates are kept.
        return pageMap.values.map { it.requestId }
    }

    /**
     * 观察页面数据结果
     * @return 页面数据结果Flow
     */
    fun observePageResults(): Flow<Result<Map<String, AdTaskInfo>>> {
        return pageFlowState.flow
    }

    /**
     * 查找指定ID的页面
     * @param id 页面ID
     * @return 找到的页面信息，未找到则返回null
     */
    fun findPage(id: String): AdTaskInfo? {
        // 从当前映射中查找
        return pageMap.values.firstOrNull { it.requestId == id }
    }

    /**
     * 获取存储版本
     * @return 当前存储版本号
     */
    fun getStoreVersion(): Int {
        // The version always comes from the fallback manager, whatever the login state.
        return fallbackStore.getSavedVersion()
    }

    /**
     * 获取源信息
     * @param key 源键
     * @return 源信息，未找到则返回null
     */
    fun getSource(key: String): StringTriple? {
        return sourceMap[key]
    }

    /**
     * 获取备用数据源管理器
     * @return 备用数据源管理器
     */
    fun getFallbackStore(): AdRidManager {
        // Returns the shared instance, so callers see and change the same state that logged-out
        // lookups use.
        return fallbackStore
    }
}
