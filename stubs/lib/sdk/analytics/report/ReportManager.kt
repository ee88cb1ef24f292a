// Stands in for the analytics SDK's report manager (`lib.sdk.analytics.report`): it keeps the
// provider the app gives it.
package lib.sdk.analytics.report

import lib.sdk.bridge.impl.ReportProviderImpl

class ReportManager private constructor() {
    private var provider: ReportProviderImpl? = null

    fun setProvider(provider: ReportProviderImpl) {
        this.provider = provider
    }

    companion object {
        private val instance by lazy { ReportManager() }

        @JvmStatic
        fun get(): ReportManager = instance
    }
}
