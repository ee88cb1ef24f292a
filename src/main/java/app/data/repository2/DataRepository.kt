/*
 * Lazily creates one CpuAdLoader inside a process-wide singleton and forwards feed-ad and
 * default-ad loads to it. The default-ad path also passes the result's message to
 * RuleException.check with code 2 before returning the unchanged resource.
 */
package app.data.repository2

import app.core.feature.ads.cpu.feed.loader.CpuAdLoader
import app.ads.cpu.feed.AdItem
import app.download.model.Resource
import app.solvevik.init.RuleException
import app.util.codec.TextDecoder

/**
 * Facade over [CpuAdLoader].
 */
class DataRepository private constructor() {

    private val impl by lazy { CpuAdLoader() }

    suspend fun fetchData(feedId: String, index: Int): Resource<AdItem> =
        impl.loadFeedAd(feedId, index)

    suspend fun fetchDefault(): Resource<AdItem> =
        impl.loadDefaultAd().also { RuleException.check(2, it.message) }

    companion object {
        /**
         * Backs getInstance, so every caller shares one repository and therefore one loader.
         */
        private val instanceLazy = lazy { DataRepository() }

        @JvmField
        val tag = TextDecoder.decode(byteArrayOf(), 246)

        @JvmStatic
        fun getInstance(): DataRepository = instanceLazy.value
    }
}
