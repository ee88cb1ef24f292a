/*
 * Keeps one shared cache of placement groups and serves it through an inner source that turns a
 * requested space id into an ad space request, or the groups into a list of platform credentials.
 * The refresh method calls fetchItems, which asks the loader held by LoaderRegistry for the
 * groups, stores them and moves loadState through 1 to 2 or 3. Each source flow first calls
 * loadIfEmpty, which waits up to three seconds for loadState to pass 1, and then reads the cache
 * once. If refresh is never started, a flow facing an empty cache waits out that timeout and then
 * fails or emits an empty list.
 */
package app.adrid.config

import app.binding.generated.mapper.CodedException as AdRequestException
import ads.interrupt.AdInterruptManager as LoaderRegistry
import ad.space.AdPriceTiers
import ad.space.AdRequestConfig
import ad.space.AdRequestConfig2
import ad.space.AdSlot2
import ad.space.AdSpace
import ad.space.model.PlacementGroup
import app.ads.core.task.CacheState
import app.ads.core.task.ErrorReporter
import app.ads.core.task.catchAndCollect
import app.adrid.config.AppCredentials as AdContainerHolder
import app.adrid.config.SlotApi as RuleException
import app.config.error.SdkException
import app.dispatch.AppDispatchers
import app.logging.LogTags
import app.text.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

/**
 * 广告空间配置管理仓库
 *
 * 单例模式，负责获取并缓存广告位配置列表，
 * 提供按空间标识生成 [AdSpace] 的能力。
 */
class ItemRepository private constructor() {

    private val logger = LogTags.create(StringDecoder.decode(byteArrayOf(), 211))

    /** 已加载的广告位配置列表 */
    private val cachedItems = CacheState<List<PlacementGroup>>()

    /** 数据源（懒加载） */
    private val sourceLazy = lazy { RemoteSource() }

    /** 加载状态（0=初始 / 1=加载中 / 2=就绪 / 3=失败） */
    private val loadState = CacheState<Int>()

    /**
     * 将状态字符串映射为状态码
     */
    @Deprecated("legacy")
    private fun mapStatusCode(s: String): Int {
        // Each of five keys maps to a fixed code from 1 to 5. Any other string yields 0.
        return when (s) {
            TextDecoder.decode(byteArrayOf(), 194) -> 4
            StringDecoder.decode(byteArrayOf(), 248) -> 1
            StringDecoder.decode(byteArrayOf(), 166) -> 3
            StringDecoder.decode(byteArrayOf(), 10) -> 2
            StringDecoder.decode(byteArrayOf(), 39) -> 5
            else -> 0
        }
    }

    /**
     * 根据类型字符串返回对应的映射值
     */
    private fun toDisplayName(s: String): String {
        // Each of five keys maps to its own replacement string, and any other input gets the
        // default in the else branch; buildItem uses the result as the request type.
        return when (s) {
            TextDecoder.decode(byteArrayOf(), 218) -> TextDecoder.decode(byteArrayOf(), 222)
            StringDecoder.decode(byteArrayOf(), 221) -> TextDecoder.decode(byteArrayOf(), 163)
            StringDecoder.decode(byteArrayOf(), 9) -> StringDecoder.decode(byteArrayOf(), 106)
            TextDecoder.decode(byteArrayOf(), 71) -> TextDecoder.decode(byteArrayOf(), 80)
            StringDecoder.decode(byteArrayOf(), 30) -> StringDecoder.decode(byteArrayOf(), 143)
            else -> TextDecoder.decode(byteArrayOf(), 235)
        }
    }

    /** 内部数据源 */
    inner class RemoteSource : RuleException {

        /** 请求配置 */
        private val config = AdRequestConfig().apply {
            // This one instance is assigned to every AdRequestConfig2 that this source builds, so
            // changing these limits affects every request at once; the single wait of 18000 stays
            // below the total of 20000.
            singleResWaitTime = 18000
            totalReqOutTime = 20000
            biddingReqWaitTime = 8000
            parallelNum = 5
        }

        /**
         * 状态未就绪时等待加载完成，最长等待 3 秒
         */
        private suspend fun loadIfEmpty() {
            // A missing state, a failed result, 0 and 1 all count as not ready; only 2 or 3 skip
            // the wait.
            if ((loadState.value?.getOrNull() ?: 0) <= 1) {
                withContext(AppDispatchers.getIoDispatcher()) {
                    // After 3000 ms this returns null without an error, so the caller continues
                    // with whatever the cache holds.
                    withTimeoutOrNull(3000L) {
                        loadState.flow.catchAndCollect(ErrorReporter.cancelHandler, FlowCollector<Result<Int>> { value ->
                            // 状态已越过加载中时结束等待
                            if ((value.getOrNull() ?: 0) > 1) {
                                // Throwing is the only way to stop collecting before the timeout;
                                // states 0 and 1 keep the wait going.
                                throw CancellationException(StringDecoder.decode(byteArrayOf(), 102))
                            }
                        })
                    }
                }
            }
        }

        /**
         * 按空间标识构建单个广告空间请求
         *
         * 在配置中查找目标广告位，
         * 组装为 [AdSpace] + [AdRequestConfig2] + 价格层级列表。
         */
        private fun buildItem(item: PlacementGroup, spaceId: String): AdSpace? {
            val groupTag = item.tag
            // A null result tells the caller to try the next group.
            val slot = item.slots.find { it.spaceId == spaceId } ?: return null
            val space = AdSpace().apply {
                this.spaceId = spaceId
                // For slot id "s1", type "2" and tag "g" this gives "s1_2_g"; with a null or empty
                // tag it gives "s1_2".
                spaceName = if (groupTag.isNullOrEmpty()) "${slot.spaceId}_${slot.spaceIdType}" else "${slot.spaceId}_${slot.spaceIdType}_$groupTag"
                adType = slot.spaceIdType
                adModuleName = spaceName
                // Two builds within the same millisecond get the same request id.
                spaceRequestId = System.currentTimeMillis().toString()
            }
            val config2 = AdRequestConfig2().apply {
                adType = toDisplayName(slot.spaceIdType)
                adRequestSetting = config
                rid =
                    AdPriceTiers().apply {
                        // One AdSlot2 per unit, in unit order; a slot with no units gives an empty
                        // price list.
                        priceList = slot.slots.map { unit ->
                            AdSlot2().apply {
                                AdSlot2.applyField(slot.spaceIdType, this)
                                platformName = item.getPlatform().name
                                updateCpm(unit.ritIdEcpm)
                                ritName = unit.ritId
                                // Only a ritType of exactly "1" selects the first label; any other
                                // value, null included, selects the second.
                                label = if (unit.ritType == "1") StringDecoder.decode(byteArrayOf(), 96) else TextDecoder.decode(byteArrayOf(), 159)
                                sortOrder = unit.position
                                ridId = space.spaceId
                                biddingType = space.adType
                            }
                        }.toMutableList()
                    }
            }
            // The group id is set only when the tag would also appear as the suffix of spaceName.
            if (!groupTag.isNullOrEmpty()) {
                config2.groupId = groupTag
            }
            // Each built space carries exactly one request config.
            space.ridGroup = listOf(config2)
            return space
        }

        /** 按参数观察某个广告位 */
        override fun getSlotList(params: AdRequestParams): Flow<AdSpace> {
            val tag = params.spaceId
            // The body runs on Dispatchers.Default because of the flowOn at its end, and it emits
            // at most one value.
            return flow {
                loadIfEmpty()
                val list = getCachedItems()
                if (list == null) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 56))
                    throw SdkException(TextDecoder.decode(byteArrayOf(), 238))
                }
                var built: AdSpace? = null
                // The first group in list order that holds the slot wins, and later groups with
                // the same space id are ignored.
                for (item in list) {
                    built = buildItem(item, tag) ?: continue
                    break
                }
                // The error code is 404, with the tag placed before a closing bracket.
                if (built == null) throw AdRequestException(404, TextDecoder.decode(byteArrayOf(), 56) + tag + "]")
                emit(built)
            }.flowOn(Dispatchers.Default)
        }

        /** 获取渠道列表（id / name / type） */
        override fun getPlatformList(params: AdRequestParams): Flow<List<AdContainerHolder>> {
            return flow {
                loadIfEmpty()
                val list = getCachedItems()
                if (list == null) {
                    logger.info(TextDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 255))
                    // Unlike getSlotList, a missing cache produces an empty list here, not an
                    // error.
                    emit(emptyList())
                    return@flow
                }
                // Each group gives one holder, and groups that share a platform are not merged.
                emit(list.map { item ->
                    AdContainerHolder().apply {
                        appId = item.getPlatform().appId
                        accessKey = item.getPlatform().appKey
                        platformName = item.getPlatform().name
                    }
                })
            }
        }

        /**
         * Collecting this flow always fails with SdkException, and nothing is emitted.
         */
        override fun getBottomEcpm(params: AdRequestParams): Flow<Any> {
            return flow {
                throw SdkException(StringDecoder.decode(byteArrayOf(), 204))
            }
        }
    }

    /**
     * 获取数据源实例（懒加载）
     */
    private fun getSourceInternal(): RemoteSource = sourceLazy.value

    /**
     * The first call creates the RemoteSource, and later calls return that same instance.
     */
    fun getSource(): RuleException = getSourceInternal()

    /** 获取已缓存的广告位配置列表，为空返回 null */
    fun getCachedItems(): List<PlacementGroup>? = cachedItems.value?.getOrNull()

    /** 观察广告位配置变化流 */
    fun observeCachedItems(): Flow<List<PlacementGroup>> = cachedItems.observable.flow

    /**
     * 同步广告位配置
     *
     * 已有缓存且非强制刷新时直接返回。
     *
     * @param force 是否强制刷新
     */
    suspend fun refresh(force: Boolean) {
        // An empty list still counts as cached, so without force it is never reloaded.
        if ((getCachedItems() != null) && !force) return
        fetchItems()
    }

    /** 执行拉取与缓存更新，已在加载中时直接跳过 */
    private suspend fun fetchItems() {
        // With no loader, loadState stays unchanged, so flows waiting in loadIfEmpty only end at
        // their timeout.
        val loader = LoaderRegistry.instance.resultLoader
        if (loader == null) {
            logger.warn(TextDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 60))
            return
        }
        // Only state 1 blocks a new load; after success (2) or failure (3) a reload may start.
        if ((loadState.value?.getOrNull() ?: 0) == 1) {
            logger.warn(StringDecoder.decode(byteArrayOf(), 13), TextDecoder.decode(byteArrayOf(), 7))
            return
        }
        loadState.set(1)
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO) { loader.load() } as Result<List<PlacementGroup>>
        if (result.isSuccess) {
            logger.info(StringDecoder.decode(byteArrayOf(), 18), TextDecoder.decode(byteArrayOf(), 16))
            // The cache is set before the state becomes 2, so a waiter released by state 2 already
            // finds the list.
            cachedItems.set(result.getOrThrow())
            loadState.set(2)
        } else {
            logger.error(TextDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 191), result.exceptionOrNull())
            // A failed load leaves any earlier list in the cache in place.
            loadState.set(3)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    companion object {
        /** 单例实例 */
        @JvmStatic
        val instance: ItemRepository by lazy { ItemRepository() }
    }
}
