/*
 * Builds request parameters for a task from the slot held in a page context's page store. It
 * copies the slot's label, description, platform name, bidding flag and CPM, plus the caller's ad
 * id, extra info and the page config.
 */
package app.adrid.factory

import ad.space.AdSlot2
import app.download.queue.PageContext
import app.http.params.RequestParams
import sdk.ad.base.Task

object TaskFactory {

    fun createTask(task: Task, adId: String, extraInfo: String, pageContext: PageContext): RequestParams {
        val slot: AdSlot2 = pageContext.pageStore
        return RequestParams(task, slot.getCachedLabel(), slot.getCachedLabel(), slot.getDescription()).apply {
            aid = adId
            content = slot.platformName
            isReady = slot.isDefaultBidding()
            // The slot's CPM in cents is widened to Long and stored in the timestamp field.
            timestamp = slot.cpmCents.toLong()
            setExtra(extraInfo)
            type = slot
            pageConfig = pageContext.config
        }
    }
}
