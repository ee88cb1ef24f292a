package app.base.framework

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A host (an activity) whose coroutine scope its dialogs may work in. */
interface AdContainerHolder {
    fun containerScope(): CoroutineScope = (this as LifecycleOwner).lifecycleScope
}
