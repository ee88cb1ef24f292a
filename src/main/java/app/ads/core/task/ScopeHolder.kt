/*
 * Holds a coroutine scope, made by MainScope on first access and reused after that, together with
 * a job slot callers can set.
 */
package app.ads.core.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopeHolder {
    private val scopeLazy = lazy(MainScopeFactory)
    val scope: CoroutineScope by scopeLazy
    var job: Job? = null
}
