package app.core.sdk.service.startup

import com.alibaba.android.arouter.facade.template.IProvider

/** An optional service told when the SDK has started. */
interface StartupService : IProvider {
    fun onStartup()
}
