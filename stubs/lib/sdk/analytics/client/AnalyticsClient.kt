// Stands in for the analytics SDK's client (`lib.sdk.analytics`, not in the tree and served by no
// registry): it keeps what the app configures (server, retry policy, app, device, user), its
// interceptors and context; it sends nothing.
package lib.sdk.analytics.client

import android.app.Application
import android.content.Context
import lib.sdk.bridge.impl.AnalyticsInterceptor

class AnalyticsClient private constructor() {
    private var application: Application? = null
    private var context: Context? = null
    private val interceptors = mutableListOf<AnalyticsInterceptor>()
    private var server: ServerConfig? = null
    private var retryPolicy: RetryPolicy? = null
    private var appInfo: AppInfo? = null
    private var deviceInfo: DeviceInfo? = null
    private var user: UserInfo? = null
    private var committed: List<Any?> = emptyList()

    fun init(application: Application) {
        this.application = application
    }

    fun setServer(config: ServerConfig): AnalyticsClient = apply { server = config }

    fun setRetryPolicy(policy: RetryPolicy): AnalyticsClient = apply { retryPolicy = policy }

    fun setAppInfo(app: AppInfo, device: DeviceInfo): AnalyticsClient = apply {
        appInfo = app
        deviceInfo = device
    }

    fun setUser(info: UserInfo): AnalyticsClient = apply { user = info }

    /** Makes the settings given so far the ones in use. */
    fun commit() {
        committed = listOf(server, retryPolicy, appInfo, deviceInfo, user)
    }

    fun addInterceptor(interceptor: AnalyticsInterceptor) {
        interceptors.add(interceptor)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    companion object {
        private val instance by lazy { AnalyticsClient() }

        @JvmStatic
        fun get(): AnalyticsClient = instance
    }
}
