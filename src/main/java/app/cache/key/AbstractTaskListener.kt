/*
 * Gives EventSink implementers empty defaults for all three callbacks, so subclasses override only
 * what they need.
 */
package app.cache.key

import app.http.params.item.LoadedItem

abstract class AbstractTaskListener:EventSink{

    override fun reportMessage(task: LoadedItem, message: String) {

    }

    override fun reportStart(task: LoadedItem) {

    }

    override fun reportEnd(task: LoadedItem) {

    }
}
