/*
 * Holds one AppInfo for the process; only the first setProvider succeeds, and getProvider expects
 * a value to have been set by then.
 */
package app.provider

import java.util.concurrent.atomic.AtomicReference

object ProviderHolder {

    private val provider = AtomicReference<AppInfo>()

    fun setProvider(props: app.provider.AppInfo): Boolean {
        return provider.compareAndSet(null, props)
    }

    fun getProvider(): app.provider.AppInfo {
        return provider.get()
    }
}
