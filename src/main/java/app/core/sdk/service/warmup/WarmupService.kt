package app.core.sdk.service.warmup

import com.alibaba.android.arouter.facade.template.IProvider

/** An optional service that prepares its work early, when the SDK starts. */
interface WarmupService : IProvider {
    fun warmUp()
}
