package app.analytics.delegate

import app.fontscale.FontScaleManager2 as FontScaleManager
import androidx.lifecycle.LiveData
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.analytics.model.AuthConfig
import app.analytics.model.ItemController
import app.analytics.model.ResultState
import app.core.text.codec.impl.TextDecoder
import app.download.model.Resource

/**
 * Singleton holding display settings and the font level of
 * [androidx.appcompat.widget.fontscale.FontScaleManager].
 *
 * Exposes two [androidx.lifecycle.LiveData] streams:
 *  - [resultLiveData] — holds the latest [AuthConfig] result.
 *  - [fontScaleLiveData] — the font scale published by [FontScaleManager].
 *
 * Lists of [ItemController] listeners can be registered under a [String] key.
 */
/** The name CacheStore gives the content settings' provider. */
typealias AdSettingsProvider = FontScaleSettings.AdSettingsProvider

class FontScaleSettings {

    /** The content settings as the feed's file and message sources read them (CacheStore, PageCache). */
    object AdSettingsProvider {
        @JvmStatic
        fun current(): FontScaleSettings = instance

        @JvmStatic
        fun getActionConfig(): FontScaleSettings = instance
    }

    companion object {
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FontScaleSettings() }

        @JvmField
        val keyArgNumber: String = TextDecoder.decode(byteArrayOf(), 98)

        @JvmStatic
        val instance: FontScaleSettings get() = instanceLazy.value

        /** The form that the Kotlin callers use; Java's getInstance() is the property's. */
        @JvmName("instanceOf")
        fun getInstance(): FontScaleSettings = instance
    }

    var scaleMode: Int = 0

    var autoScale: Boolean = true

    var persistent: Boolean = true

    var timeoutMillis: Long = 180_000L

    var enabled: Boolean = true

    /** The feed shows no ads between its items and preloads none (FeedViewModel). */
    var isEnabled2: Boolean = false

    var minLevel: Int = 1

    var maxLevel: Int = 3

    var retryCount: Int = 3

    var label: String = ""

    var fragmentFactory: FontScaleFragmentHolder? = null

    /** Hears the content service's state changes (ListenerDispatcher). */
    var statusListener: ResultState? = null

    /** Latest result carrying the current [AuthConfig]. */
    val resultLiveData = MutableLiveData<Resource<AuthConfig>>()

    /** Emits numeric font-scale values via [FontScaleManager]. */
    val fontScaleLiveData: LiveData<Float> =
        FontScaleManager.instance.getScaleLiveData()

    /** Registered listeners, keyed by name. */
    val pageRegistry: MutableMap<String, MutableList<ItemController>> = ArrayMap()

    fun removeEntries(event: String) {
        pageRegistry.remove(event)
    }

    fun getFontLevel(): Int =
        FontScaleManager.instance.getLevelIndex() + 1

    fun setFontLevel(level: Int): FontScaleSettings {
        FontScaleManager.instance.advanceLevel(level - 1)
        return this
    }

    val currentValue: AuthConfig?
        get() = resultLiveData.value?.data

    /** The message source's forms (PageCache): its server, the content config and whether pages are kept. */
    fun baseUrl(): String = label

    fun actionConfig(): AuthConfig? = currentValue

    fun isPersistent(): Boolean = persistent

    fun register(event: String, listener: ItemController): FontScaleSettings {
        val list = pageRegistry.getOrPut(event) { mutableListOf() }
        list.add(listener)
        return this
    }

    fun getListeners(event: String): List<ItemController>? =
        pageRegistry[event]
}
