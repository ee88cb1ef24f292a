/*
 * Each task event goes first to one optional downstream sink and is then posted as a state to the
 * RequestManager singleton. A message posts FAILED, a start posts RUNNING and an end posts IDLE.
 */
package app.cache.key

import app.http.params.item.LoadedItem
import app.request.manager.RequestManager

class ListenerChain: EventSink {
   private var next:EventSink ?= null
    override fun reportMessage(task: LoadedItem, message: String) {
        next?.reportMessage(task,message)
        RequestManager.instance().postResponse(task, LoadedItem.State.FAILED)

    }

    override fun reportStart(task: LoadedItem) {
        next?.reportStart(task)
        RequestManager.instance().postResponse(task,LoadedItem.State.RUNNING)
    }

    override fun reportEnd(task: LoadedItem) {
        next?.reportEnd(task)
        RequestManager.instance().postResponse(task,LoadedItem.State.IDLE)
    }

    /**
     * Returns the replaced sink, or null when the same sink is set again or none was set before.
     */
    fun setNext(listener: EventSink): EventSink ?{
        val old:EventSink ?= next
        if(old == listener){
            return null
        }
        next = listener
        return old
    }

}
