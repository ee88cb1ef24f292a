/*
 * Routes StringTriple events to tasks held in TaskRegistry.instance: dispatchEvent hands the
 * params to the matching task, or logs that no task was found.
 */
package app.dispatch2

import app.delay.scheduler.TaskRegistry
import app.http.params.StringTriple
import app.log.TaggedLogger as Logger
import app.logging.LogTags
import com.q.bdo.StringDecoder

object TrackerHub {
    /**
     * Looks up by a plain string key, separately from the triple-based lookup that dispatchEvent
     * uses.
     */
    fun isTracked(key: String): Boolean {
        return TaskRegistry.instance.contains(key)
    }

    /**
     * Hands [params] to the registered task. Returns true when no task was found.
     */
    fun dispatchEvent(params: StringTriple): Boolean {
        val tracker = TaskRegistry.instance.findTask(params)
        if (tracker == null) {
            Logger.log(
                LogTags.create(StringDecoder.decode(byteArrayOf(), 200)),
                StringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 76) + params + "]"
            )
            return true
        }
        tracker.handleEvent(params)
        return false
    }
}
