package app.dispatch3

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Suspends on the shared handler dispatcher for the given time.
suspend fun delayOnDispatcher(intervalMs: Long){
    if (intervalMs <= 0) {
        return
    }
    withContext(AdContainerHolder.getDispatcher()){
        delay(intervalMs)
    }
}
