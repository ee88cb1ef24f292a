/*
 * Adds a recycled item back to the device media store: one MIME check sends it through the gallery
 * insert and the other through the video insert, and each successful insert is dispatched on
 * ActionBus.
 */
package app.cache.sync

import app.media.provider.MediaStoreRepository
import app.media.provider.MediaStoreVideos
import app.recycle.model.RecycledItem
import app.task.queue.Step
import app.tracking.events.ActionBus
import app.util.appctx.appContext
import com.q.bdo.StringDecoder

class ActionStep(private val holder: Step.Holder) : Step {

    /**
     * Always returns true, whether or not the holder held a RecycledItem, a MIME check matched or
     * the insert succeeded.
     */
    override fun execute(): Boolean {
        (holder.value as? RecycledItem)?.let { item ->
            if (item.mimeTypeStartsWithFirst()) {
                // A null originalPath throws out of execute here.
                if (MediaStoreRepository().addToGallery(appContext, item.originalPath!!)) {
                    ActionBus.getInstance().dispatch(item)
                }
            } else if (item.mimeTypeStartsWithSecond()) {
                if (MediaStoreVideos().insertVideo(appContext, item.originalPath!!)) {
                    ActionBus.getInstance().dispatch(item)
                }
            }
        }
        return true
    }

    companion object {
        @JvmField
        val handlerTag = StringDecoder.decode(byteArrayOf(), 149)
    }
}
