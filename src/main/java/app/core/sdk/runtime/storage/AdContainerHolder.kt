package app.core.sdk.runtime.storage

import com.tencent.mmkv.MMKV

/** AppRuntime's own key-value file. */
object AdContainerHolder {
    val store: MMKV by lazy { MMKV.mmkvWithID(AdContainerHolder::class.java.name) }
}
