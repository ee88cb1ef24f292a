/*
 * Purges old recycle entries in the background. On an IO coroutine it reads every entry from
 * ActionBus, deletes the file at originalPath for each entry older than the limit, removes that
 * entry, and reports the purged count through EventSender when it is above zero. execute returns
 * true at once, before the purge finishes.
 */
package app.cache.sync

import app.binding.util.FileUtils2
import app.binding4.LogUtils.Logger
import app.storage.EventSender
import app.task.queue.Step
import app.text.codec.TextDecoder
import app.tracking.events.ActionBus
import app.tracking.events.FileUtils
import com.strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncStarter : Step {

    override fun execute() : Boolean {

        // apply makes getAllItems and removeItem act on the ActionBus instance.
        ActionBus.instance().apply {

            // Purge recycle-bin entries that have been kept for more than seven days
            GlobalScope.launch(Dispatchers.IO) {


                val entries = getAllItems()

                Logger.logDeprecatedB(
                    StringDecoder.decode(byteArrayOf(), 181),
                    "${StringDecoder.decode(byteArrayOf(), 20)}${entries.size}"
                )

                var deletedCount = 0

                entries.forEach { item ->

                    val daysInBin = FileUtils.daysSince(item.recycledTime)


                    // A daysSince value of 7 keeps the entry; 8 purges it.
                    if (daysInBin > 7) {

                        Logger.logDeprecatedB(
                            StringDecoder.decode(byteArrayOf(), 204),
                            TextDecoder.decode(byteArrayOf(), 170) + item.originalPath
                        )

                        // The file is deleted before its entry is removed, and the count grows
                        // whatever deleteAnyPath does.
                        deletedCount++
                        FileUtils2.deleteAnyPath(item.originalPath)
                        removeItem(item)
                    }
                }

                // No event is sent when nothing was purged.
                if (deletedCount > 0) {

                    EventSender.sendLocaleChange(
                        deletedCount.toString()
                    )
                }
            }
        }

        return true
    }

    companion object {
        val tag = TextDecoder.decode(byteArrayOf(), 29)
    }
}
