/*
 * Loads native content ads through the Baidu NativeCPUManager and keeps a weakly held cache of
 * loaded items. fetchAd switches to the IO dispatcher and checks that the current AuthConfig has
 * credentials with an app id. It then calls requestAd, which suspends until the AdListener built
 * around an AdCallback resumes it with the result. loadAd is fetchAd with the fixed requestParams
 * pair. cacheAd and getCachedAd share adCache, keyed by a TextPair's secondary value, and both do
 * nothing unless FontScaleSettings reports persistent. One shared instance comes from getInstance,
 * and its init turns on the SDK's device-ID and app-list permission settings.
 */
package ad.cpu.loader

import app.solvevik.init.ComponentDispatcher
import app.push.repo.MessageRepository
import app.ads.cpu.feed.AdItem
import app.ads.cpu.feed.PermissionFragment as CpuAdLoader
import app.analytics.delegate.FontScaleSettings
import app.log4.MessageLogger
import app.analytics.model.AuthConfig
import app.analytics.model.TextPair
import app.base.common.tools.preferences.getString
import app.base.common.tools.preferences.putString
import app.coroutine.AppHolder
import app.download.model.Resource
import app.util.strings.builder.StringBuilderUtils
import app.util.text.crypt.values.SharedValues
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.q.bdo.StringDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

class CpuAdManager : MessageRepository {

    /**
     * Fixed pair that loadAd passes to fetchAd; requestAd parses its secondary value into the
     * second loadAd argument.
     */
    private val requestParams = TextPair(
        StringDecoder.decode(byteArrayOf(), 34),
        SharedValues.decrypt(byteArrayOf(), 106)
    )

    // Loaded ads, held weakly and keyed by their parameters' secondary value
    private val adCache = HashMap<String, WeakReference<AdItem>>()

    companion object {
        // @JvmField exposes configKey to Java callers as a plain static field rather than through
        // a getter.
        @JvmField
        val configKey: String = SharedValues.decrypt(byteArrayOf(), 197)

        // Built on the first getInstance call; Kotlin's default lazy mode is synchronized, so
        // concurrent first calls get the same instance.
        private val sharedInstance: CpuAdManager by lazy { CpuAdManager() }

        @JvmStatic
        fun getInstance(): CpuAdManager = sharedInstance
    }

    /**
     * Runs on every construction, before any requestAd call can create a NativeCPUManager.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Suspends the caller until the listener wrapping AdCallback delivers a result.
     * channelConstant becomes the first loadAd argument, and params go onto the loader as its
     * textPair. Nothing here resumes the coroutine on its own; only the SDK request timeout set
     * below bounds the wait.
     */
    private suspend fun requestAd(
        userId: String,
        channelConstant: Int,
        appId: String,
        params: TextPair
    ): Resource<AdItem> =
        suspendCoroutine { cont ->
            val loader = CpuAdLoader(StringDecoder.decode(byteArrayOf(), 225))
            loader.textPair = params
            val manager = NativeCPUManager(
                AppHolder.context,
                appId,
                loader.AdListener(AdCallback(cont))
            )

            val requestBuilder = CPUAdRequest.Builder()
            requestBuilder.setDownloadAppConfirmPolicy(1)

            val prefKey = StringDecoder.decode(byteArrayOf(), 7)
            // An empty value, including the "" default when nothing is stored, leads to a new id
            // being generated below.
            var pId = getString(prefKey, "")
            if (pId.isEmpty()) {
                // The substring given to replace is removed from a random UUID string, and the
                // first 16 characters are kept; substring(0, 16) throws if fewer than 16
                // characters remain after the removal.
                pId = UUID.randomUUID().toString().replace(
                    SharedValues.decrypt(byteArrayOf(), 79), ""
                ).substring(0, 16)
                // Saves the generated id with putString before it is set on the request.
                putString(StringDecoder.decode(byteArrayOf(), 171), pId)
            }
            requestBuilder.setCustomUserId(pId)

            // Maps the font level to the landing-page font size: 1 gives LARGE, 2 gives
            // EXTRA_LARGE, and any other value, such as 0 or a negative number, falls back to
            // REGULAR.
            when (FontScaleSettings.getInstance().getFontLevel()) {
                1 -> requestBuilder.setLpFontSize(CpuLpFontSize.LARGE)
                2 -> requestBuilder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
                else -> requestBuilder.setLpFontSize(CpuLpFontSize.REGULAR)
            }

            // The sub channel is looked up from userId, logged together with appId, and then set
            // on the request.
            val subChanel = ComponentDispatcher.findFirstNonEmptyValue(userId)
            val logTag = SharedValues.decrypt(byteArrayOf(), 29)
            val logMessage = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 59, logMessage, appId)
            MessageLogger.info(
                logTag,
                StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 188, logMessage, subChanel)
            )
            requestBuilder.setSubChannelId(subChanel)
            manager.setRequestParameter(requestBuilder.build())
            // The timeout is in milliseconds: 10 * 1000 = 10000 ms, which is ten seconds.
            manager.setRequestTimeoutMillis(10 * 1000)
            // A non-numeric or empty secondary value falls back to 1022. For example, "abc"
            // becomes 1022, while "1080" stays 1080.
            manager.loadAd(channelConstant, params.secondary.toIntOrNull() ?: 1022, true)
        }

    /**
     * Builds a new list on every call from fixed pairs. Type 0 gives twelve entries and type 2
     * gives eight. Any other type still returns success, with an empty list.
     */
    override suspend fun listAdChannels(adChannelType: Int): Resource<List<TextPair>> {
        val channels = ArrayList<TextPair>()
        when (adChannelType) {
            0 -> {
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 173))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 134))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 114), SharedValues.decrypt(byteArrayOf(), 182))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 161), SharedValues.decrypt(byteArrayOf(), 30))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 116), SharedValues.decrypt(byteArrayOf(), 185))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 196), SharedValues.decrypt(byteArrayOf(), 130))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 96), SharedValues.decrypt(byteArrayOf(), 137))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 247), SharedValues.decrypt(byteArrayOf(), 75))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 198), SharedValues.decrypt(byteArrayOf(), 73))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 239), SharedValues.decrypt(byteArrayOf(), 44))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 235), SharedValues.decrypt(byteArrayOf(), 0))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 122), SharedValues.decrypt(byteArrayOf(), 251))
                )
            }

            2 -> {
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 210), SharedValues.decrypt(byteArrayOf(), 13))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 153), SharedValues.decrypt(byteArrayOf(), 136))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 61))
                )
                channels.add(TextPair(SharedValues.decrypt(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 101))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 169), SharedValues.decrypt(byteArrayOf(), 2))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 238), SharedValues.decrypt(byteArrayOf(), 44))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 231), SharedValues.decrypt(byteArrayOf(), 37))
                )
                channels.add(TextPair(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 105))
                )
            }
        }
        return Resource.success(channels)
    }

    /**
     * Runs on Dispatchers.IO and checks three things in order: a missing AuthConfig, missing
     * credentials, or a null or empty appId. Any one of these ends the call early with a
     * Resource.create message. Only when all three pass does requestAd run, with adChannelType as
     * its channel constant.
     */
    override suspend fun fetchAd(
        userId: String,
        adChannels: TextPair,
        adChannelType: Int
    ): Resource<AdItem> =
        withContext(Dispatchers.IO) {
            val authConfig: AuthConfig? = FontScaleSettings.getInstance().currentValue
            if (authConfig == null) return@withContext Resource.create(
                message = SharedValues.decrypt(byteArrayOf(), 227)
            )
            val credentials = authConfig.credentials
            if (credentials == null) return@withContext Resource.create(message = StringDecoder.decode(byteArrayOf(), 69))
            val appId = credentials.appId
            if (appId.isNullOrEmpty()) return@withContext Resource.create(
                message = SharedValues.decrypt(byteArrayOf(), 216)
            )
            return@withContext requestAd(userId, adChannelType, appId, adChannels)
                ?: Resource.create(message = StringDecoder.decode(byteArrayOf(), 103))
        }

    /**
     * Returns false without caching when persistence is off or the ad has no textPair. Otherwise
     * it stores the ad under the pair's secondary value and replaces any ad already under that
     * key.
     */
    override suspend fun cacheAd(ad: AdItem): Boolean {
        if (!FontScaleSettings.getInstance().persistent) return false
        val params = ad.textPair ?: return false
        // Because the reference is weak, the ad can still be garbage-collected, so getCachedAd may
        // find the entry but get null from it.
        adCache.put(params.secondary, WeakReference(ad))
        return true

    }

    /**
     * Delegates to fetchAd with the manager's fixed requestParams in place of caller-supplied
     * channels.
     */
    override suspend fun loadAd(userId: String, adChannelType: Int): Resource<AdItem> {
        return fetchAd(userId, requestParams, adChannelType)
    }

    /**
     * Returns null when persistence is off, when nothing is cached under the pair's secondary
     * value, or when the weakly held ad has already been collected.
     */
    override suspend fun getCachedAd(adChannels: TextPair): AdItem? {
        if (!FontScaleSettings.getInstance().persistent) return null
        return adCache[adChannels.secondary]?.get()
    }

}
