/*
 * Bridges a Callback to a suspended coroutine: accept passes each Resource<AdItem> to
 * deliverResult, which resumes the waiting continuation with it.
 */
package ad.cpu.loader

import app.ads.cpu.feed.AdItem
import app.download.model.Callback
import app.download.model.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdCallback(private val continuation: Continuation<Resource<AdItem>>) : Callback<Resource<AdItem>> {
    override fun accept(t: Resource<AdItem>) {
        deliverResult(t)
    }

    fun deliverResult(result: Resource<AdItem>) {
        continuation.resume(result)
    }

}
