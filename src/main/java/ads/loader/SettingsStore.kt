/*
 * Keeps one shared set of loader settings: flags, host, key and name lists, per-key timeouts, and
 * the listeners and filters that callers register. Setters return the same instance so that calls
 * can be chained. Manager and config data live in LiveData holders of Resource wrappers, and the
 * getters unwrap the current value. Key lookups go through the manager's entry list, so they give
 * null or false until managerLiveData has a value.
 */
package ads.loader

import androidx.lifecycle.MutableLiveData
import app.page.state.LoadResult
import app.page.state.PageInfo
import app.stream.state.EntryList
import app.stream.state.LoadRequest
import app.stream.state.ResourceEntry
import app.download.model.Callback
import app.media.download.model.Resource
import app.download.model.Transformer
import com.text.codec.StringDecoder

/**
 * The constructor is private, so the only instance is the one the companion's lazy value creates.
 */
class SettingsStore private constructor() {

    private var enabled: Boolean = false
    private var debugEnabled: Boolean = false
    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    private var legacyDebug: Boolean = false

    val managerLiveData: MutableLiveData<Resource<EntryList>> = MutableLiveData()
    val configLiveData: MutableLiveData<Resource<PageInfo>> = MutableLiveData()
    val hosts: MutableList<String> = ArrayList()
    val keys: MutableList<String> = ArrayList()
    val names: MutableList<String> = ArrayList()
    /**
     * LinkedHashMap keeps keys in insertion order, and putting an existing key replaces its
     * timeout without moving it.
     */
    private val timeouts: MutableMap<String, Long> = LinkedHashMap()
    /**
     * The getter hands out the mutable list itself, so callers can change its contents, but the
     * private setter keeps the reference fixed.
     */
    var listeners: MutableList<Callback<LoadResult<LoadRequest>>> = ArrayList()
        private set
    var filters: MutableList<Transformer<ResourceEntry, Boolean>> = ArrayList()
        private set

    /**
     * gets raw manager option
     *
     * @see [EntryList]
     */
    fun getManager(): EntryList? {
        // Gives null both before anything is posted and when the posted Resource carries no data.
        return managerLiveData.getValue()?.data
    }

    /**
     * gets current config
     */
    fun getCurrentConfig(): PageInfo? {
        return configLiveData.getValue()?.data
    }

    /**
     * returns true if debug mode is on
     *
     * @return true if debug mode is on
     */
    val isDebugEnabled: Boolean
        get() = debugEnabled

    /**
     * sets debug mode
     */
    fun setDebugEnabled(value: Boolean): SettingsStore {
        debugEnabled = value
        return this
    }

    /**
     * @return true if settings are enabled
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * enables settings
     */
    fun setEnabled(value: Boolean): SettingsStore {
        enabled = value
        return this
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun isLegacyDebug(): Boolean {
        return legacyDebug
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun setLegacyDebug(value: Boolean): SettingsStore {
        legacyDebug = value
        return this
    }

    fun addKey(value: String): SettingsStore {
        keys.add(value)
        return this
    }

    fun addHost(value: String): SettingsStore {
        hosts.add(value)
        return this
    }

    fun addName(value: String): SettingsStore {
        names.add(value)
        return this
    }

    /**
     * Duplicates are not checked, so adding the same callback twice stores it twice.
     */
    fun addListener(callback: Callback<LoadResult<LoadRequest>>): SettingsStore {
        listeners.add(callback)
        return this
    }

    fun removeListener(callback: Callback<LoadResult<LoadRequest>>) {
        // ArrayList.remove drops only the first equal element, so a callback added twice is still
        // left once.
        listeners.remove(callback)
    }

    fun addFilter(handler: Transformer<ResourceEntry, Boolean>): SettingsStore {
        filters.add(handler)
        return this
    }

    fun removeFilter(handle: Transformer<ResourceEntry, Boolean>) {
        filters.remove(handle)
    }

    /**
     * gets timeout for provided entry; the same default for every entry
     */
    fun getDefaultTimeout(entry: ResourceEntry): Long {
        return DEFAULT_TIMEOUT
    }

    fun putTimeout(key: String, timeout: Long): SettingsStore {
        timeouts[key] = timeout
        return this
    }

    /**
     * gets timeout for provided key
     */
    fun getTimeout(key: String): Long {
        // After putTimeout("a", 100), getTimeout("a") gives 100 and getTimeout("b") falls back to
        // 5000.
        return timeouts[key] ?: FALLBACK_TIMEOUT
    }

    fun getConfig(key: String): ResourceEntry? {
        return getManager()?.findEntry(key, 0)
    }

    fun isEnabledFor(key: String): Boolean {
        // The elvis operator turns a missing manager into false, so no key counts as enabled until
        // manager data is posted.
        return getManager()?.hasKindDAt(key, 0) ?: false
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 99)

        const val DEFAULT_TIMEOUT: Long = 60000

        const val FALLBACK_TIMEOUT: Long = 5000

        /**
         * lazy uses synchronized mode by default, so threads that race on first access still get
         * the same instance.
         */
        private val instanceLazy = lazy { SettingsStore() }

        @JvmStatic
        val instance: SettingsStore
            get() = instanceLazy.value
    }
}
