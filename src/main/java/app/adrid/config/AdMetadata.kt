/*
 * Keeps an ad-space configuration that is fetched from a remote endpoint, held in memory and saved
 * to a key-value store. Other code reads it through activityTracker, whose flows first make sure a
 * config is loaded. ensureConfig first restores saved JSON into memory, then calls the network
 * only when the data is stale, the request key has changed or nothing is stored. statusState is
 * shared by every path (0 idle, 1 loading, 2 loaded, 3 failed), and callers that find a load
 * already running wait until it moves above 1. Refresher calls refreshConfig(false) again on a
 * handler timer.
 */
package app.adrid.config

import android.os.Build
import app.ads.core.task.CacheState
import app.ads.core.task.ErrorReporter
import app.ads.core.task.catchAndCollect
import app.db.DelegatingStore
import app.dispatch.AppDispatchers
import app.dispatch.BackgroundManager
import app.binding.generated.mapper.CodedException
import app.logging.LogTags
import app.log.logInfo
import app.log.logWarning
import app.session.timer.clock.ClockOffsetStore
import app.session.timer.clock.DateUtils
import app.ui.lifecycle.Clock
import app.util2.StringHelper
import ad.space.AdSpace
import app.ads.core.interrupt.Resource as SettingsViewModel
import api.retrofit.RetrofitFactory
import com.q.strings.StringDecoder2
import com.google.gson.annotations.SerializedName
import app.util.crypto.strings.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 广告位配置管理。
 * 职责：
 * 1. 通过 Handler 定时刷新配置
 * 2. 拉取远端配置
 * 3. 本地缓存与过期判断
 */
class AdMetadata {

    companion object {
        /**
         * 24 hours is 86,400,000 ms; shouldRefresh treats a saved config at least this old as
         * stale.
         */
        private val cacheTtlMillis = TimeUnit.HOURS.toMillis(24)
    }

    /**
     * Built lazily, so the base URL uses the cached name that SettingsViewModel holds at the first
     * network call; later changes to that name do not reach this instance.
     */
    private val configApi: ConfigApi by lazy {
        val baseUrl = StringDecoder2.decode(byteArrayOf(), 163) +
                SettingsViewModel.getInstance().cachedName + "/"
        RetrofitFactory.createServiceWithConfig(
            baseUrl,
            ConfigApi::class.java,
            RetrofitFactory.createConverterConfigurer(200)
        )
    }

    private val logger = LogTags.create(StringDecoder2.decode(byteArrayOf(), 159))

    /**
     * Written by ensureConfig (restored JSON) and loadRemoteConfig (network result), and read
     * through cachedConfig.
     */
    private val cache = CacheState<ConfigPayload>()
    private val refresher = Refresher(this)

    // 0 空闲，1 加载中，2 已加载，3 失败
    private val statusState = MutableStateFlow(0)

    /**
     * The call returns a Flow; loadRemoteConfig uses only its first value.
     */
    interface ConfigApi {
        @POST("api/client/ad-rid/config")
        fun fetchConfig(@Body request: ConfigRequest): Flow<ConfigPayload>
    }

    class ConfigRequest {
        @SerializedName("app_id")
        var appId: Int = 0

        @SerializedName("rules")
        var rules: List<Rule> = emptyList()

        @Transient
        var rawJson: String = ""

        class Rule(
            @SerializedName("key") val key: String,
            @SerializedName("target") var target: String
        )

        override fun toString(): String = rawJson
    }

    /**
     * Builds the key the same way as buildKey, so the key saved after a fetch matches the one
     * shouldRefresh compares later.
     */
    private fun buildRequest(): ConfigRequest {
        val appId = SettingsViewModel.getInstance().config.appId
        val specialSuffix = if (isSpecialDevice()) {
            StringDecoder2.decode(byteArrayOf(), 85)
        } else {
            StringDecoder.decode(byteArrayOf(), 245)
        }
        val key = StringHelper.concatCharBetween(
            appId,
            ',',
            specialSuffix
        )
        val channel = SettingsViewModel.getInstance().config.channel
        val brand = Build.BRAND.lowercase()

        return ConfigRequest().apply {
            // An appId that is not a whole number, such as "12a", is sent as 0.
            this.appId = appId.toIntOrNull() ?: 0
            this.rules = listOf()
            rawJson = key
        }
    }

    /**
     * The suffix depends on isSpecialDevice, so when that result changes the key changes too, and
     * shouldRefresh then reports a refresh.
     */
    private fun buildKey(): String {
        val appId = SettingsViewModel.getInstance().config.appId
        val specialSuffix = if (isSpecialDevice()) {
            StringDecoder2.decode(byteArrayOf(), 85)
        } else {
            StringDecoder.decode(byteArrayOf(), 245)
        }
        return StringHelper.concatCharBetween(appId, ',', specialSuffix)
    }

    fun isSpecialDevice(): Boolean {
        val offset = ClockOffsetStore.readOffset()
        // A stored offset of zero or less counts as special without calling isSameDay.
        if (offset <= 0) return true
        return DateUtils.instance.isSameDay(offset).first
    }

    fun cachedConfig() = cache.value?.getOrNull()

    fun scheduleRefresh() { refresher.schedule() }

    fun clearTimestamp() { prefs.clearTimestamp() }

    fun getSavedVersion(): Int = prefs.getVersion()

    /**
     * True if any one check holds. Example: saved 25 hours ago gives a diff of 90,000,000, which
     * is at least 86,400,000, so it returns true even when the key is unchanged.
     */
    fun shouldRefresh(): Boolean {
        val savedKey = prefs.getSavedKey()
        val currentKey = buildKey()
        val cachedJson = prefs.getConfigJson()
        val savedTime = prefs.getSavedTime()
        val diff = Clock.INSTANCE.elapsedSince(savedTime)
        return diff >= cacheTtlMillis
                || savedKey != currentKey
                || cachedJson.isNullOrEmpty()
    }

    fun refreshConfig(force: Boolean) {
        BackgroundManager.scope.launch(Dispatchers.Default) {
            // Skips the call while a load is running. force bypasses shouldRefresh but does not
            // bypass this check.
            if (statusState.value == 1) return@launch
            if (force || shouldRefresh()) {
                logger.logInfo(StringDecoder2.decode(byteArrayOf(), 34), StringDecoder2.decode(byteArrayOf(), 87))
                loadRemoteConfig()
            } else {
                logger.logInfo(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 251))
            }
        }
    }

    /**
     * Setting status 1 first makes concurrent ActivityTracker calls wait instead of starting their
     * own load.
     */
    suspend fun ensureConfig() {
        statusState.value = 1
        val cachedJson = prefs.getConfigJson()
        val cfg = cachedConfig()
        // Saved JSON is only restored when memory is empty. A parse error is swallowed by
        // runCatching, and a payload with no platforms or no spaces is not cached. In both cases
        // the status stays 1 and the code goes on to the network.
        if (cfg == null && !cachedJson.isNullOrEmpty()) {
            runCatching { BackgroundManager.instance.gsonConfigurer.gson.fromJson(cachedJson, ConfigPayload::class.java) }
                .onSuccess { parsed ->
                    if (parsed.platforms.isNotEmpty() && parsed.spaces.isNotEmpty()) {
                        logger.logInfo(StringDecoder.decode(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 136))
                        cache.update(parsed)
                        statusState.value = 2
                    } else logger.logWarning(StringDecoder2.decode(byteArrayOf(), 237), StringDecoder2.decode(byteArrayOf(), 71))
                }
        }
        // A restored or already cached config that is still fresh ends the call with no network
        // use; a stale one is fetched again even though it was just restored.
        if (cachedConfig() != null && !shouldRefresh()) {
            statusState.value = 2
            return
        }
        loadRemoteConfig()
    }

    private suspend fun loadRemoteConfig() {
        statusState.value = 1
        val request = buildRequest()
        // Runs on IO, and runCatching turns any thrown error, including an empty Flow from
        // first(), into the failure branch.
        withContext(Dispatchers.IO) { runCatching { configApi.fetchConfig(request).first() } }
            .onSuccess { payload ->
                if (payload.platforms.isEmpty()) logger.logWarning(StringDecoder2.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 115))
                // Unlike a restored payload, a fetched one with empty lists only logs a warning
                // and is still cached.
                if (payload.spaces.isEmpty()) logger.logWarning(StringDecoder2.decode(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 152))
                cache.update(payload)
                statusState.value = 2
                // Saving runs in its own coroutine, so callers resume as soon as the in-memory
                // cache is set. saveConfigJson also records the current time, which restarts the
                // TTL for shouldRefresh and Refresher.schedule.
                BackgroundManager.scope.launch(Dispatchers.Default) {
                    val key = request.rawJson
                    val json = BackgroundManager.instance.gsonConfigurer.gson.toJson(payload)
                    prefs.saveConfigJson(json)
                    prefs.saveKey(key)
                    prefs.saveVersion(payload.modifyVersion)
                }
            }
            .onFailure { error ->
                statusState.value = 3
                // Status 3 makes the next suspendRefresh call try again through ensureConfig.
                logger.warn(StringDecoder.decode(byteArrayOf(), 186), StringDecoder2.decode(byteArrayOf(), 7), error)
            }
    }

    /**
     * Serves SlotApi from the cached config, and each flow loads or waits for the config before
     * reading it.
     */
    class ActivityTracker(private val owner: AdMetadata) : SlotApi {
        override fun getSlotList(request: AdRequestParams): Flow<AdSpace> = flow {
            suspendRefresh()
            val config = owner.cachedConfig()
            if (config == null) {
                owner.logger.logWarning(StringDecoder2.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 86))
                throw IllegalStateException(StringDecoder.decode(byteArrayOf(), 56))
            }
            // Takes the first space whose spaceId matches. If none matches, it fails with code 404
            // and the requested spaceId in the message.
            val space = config.spaces.firstOrNull { it.spaceId == request.spaceId }
                ?: throw CodedException(404, StringDecoder2.decode(byteArrayOf(), 104) + request.spaceId + "]")

            // Defaults are written into the cached objects themselves, so they remain for later
            // calls. A group with no adType takes the space's adType, and each of the three rid
            // lists gets its own default biddingType.
            space.ridGroup?.forEach { group ->
                if (group.adType.isNullOrEmpty()) {
                    group.adType = space.adType
                }
                group.rid?.let { itemRid ->
                    itemRid.biddingList?.forEach {
                        if (it.biddingType.isNullOrEmpty()) it.biddingType = StringDecoder.decode(byteArrayOf(), 22)
                    }
                    itemRid.bottomList?.forEach {
                        if (it.biddingType.isNullOrEmpty()) it.biddingType = StringDecoder2.decode(byteArrayOf(), 232)
                    }
                    itemRid.priceList?.forEach {
                        if (it.biddingType.isNullOrEmpty()) it.biddingType = StringDecoder2.decode(byteArrayOf(), 201)
                    }
                }
            }

            emit(space)
        }.flowOn(Dispatchers.Default)

        override fun getPlatformList(request: AdRequestParams): Flow<List<AppCredentials>> = flow {
            suspendRefresh()
            val config = owner.cachedConfig()
            if (config == null) {
                owner.logger.logWarning(StringDecoder2.decode(byteArrayOf(), 45), StringDecoder2.decode(byteArrayOf(), 158))
                emit(emptyList())
                return@flow
            }
            // Unlike getSlotList, a missing config gives an empty list here, not an error. toList
            // hands the caller a copy of the platform list.
            emit(config.platforms.toList())
        }

        override fun getBottomEcpm(request: AdRequestParams): Flow<Any> = flow {
            throw RuntimeException(StringDecoder2.decode(byteArrayOf(), 105))
        }

        /**
         * Status 2 returns at once, status 0 or 3 runs ensureConfig in the caller's coroutine, and
         * status 1 waits on statusState.
         */
        private suspend fun suspendRefresh() {
            when (owner.statusState.value) {
                2 -> return
                0, 3 -> owner.ensureConfig()
                else -> {
                    // 等待正在进行的加载结束，结束后以取消异常停止收集
                    owner.statusState.catchAndCollect(ErrorReporter.cancelHandler, object : FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            // Both 2 and 3 end the wait. After a failure the caller then finds no
                            // cached config.
                            if (value > 1) {
                                throw ErrorReporter.cancel(StringDecoder.decode(byteArrayOf(), 101))
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * schedule waits for what is left of the 300000 ms interval since the last save, but at least
     * 1500 ms. Example: saved 2 minutes ago gives 300000 - 120000 = 180000 ms; saved 10 minutes
     * ago gives a negative value, so 1500 ms is used.
     */
    class Refresher(
        val owner: AdMetadata
    ) : Runnable {
        private val intervalMs = longArrayOf(300000L)
        private val handler = AppDispatchers.createHandler()

        fun schedule() {
            val delay = Clock.INSTANCE.elapsedSince(owner.prefs.getSavedTime())
            val coerced = (intervalMs[0] - delay).coerceAtLeast(1500L)
            handler.postDelayed(this, coerced)
        }

        fun cancel() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            // Removing pending posts first leaves at most one pending run of this Runnable, even
            // if schedule was also called.
            handler.removeCallbacks(this)
            owner.refreshConfig(false)
            // After the first run it repeats every 300000 ms, whatever the saved time is.
            handler.postDelayed(this, intervalMs[0])
        }
    }
    /**
     * Only saveConfigJson and clearTimestamp write the saved time. Reads fall back to "" for
     * strings and 0 for the version and the time.
     */
    class Prefs {
        private val store = DelegatingStore.getInstance().edit(StringDecoder.decode(byteArrayOf(), 223))

        fun saveKey(key: String) { store.putString(StringDecoder2.decode(byteArrayOf(), 51), key) }

        fun saveConfigJson(json: String) {
            store.putString(StringDecoder2.decode(byteArrayOf(), 11), json)
            store.putLong(StringDecoder2.decode(byteArrayOf(), 244), System.currentTimeMillis())
        }

        fun saveVersion(version: Int) { store.putInt(StringDecoder.decode(byteArrayOf(), 180), version) }

        fun getVersion() = store.getInt(StringDecoder.decode(byteArrayOf(), 180), 0)

        fun clearTimestamp() { store.putLong(StringDecoder2.decode(byteArrayOf(), 244), 0L) }

        fun getSavedKey() = store.getString(StringDecoder2.decode(byteArrayOf(), 51), "")

        fun getConfigJson() = store.getString(StringDecoder2.decode(byteArrayOf(), 11), "")

        fun getSavedTime() = store.getLong(StringDecoder2.decode(byteArrayOf(), 244), 0L)
    }

    val activityTracker: SlotApi = ActivityTracker(this)

    private val prefs = Prefs()

}
