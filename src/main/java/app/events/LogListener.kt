/*
 * A single shared result callback that writes each result's message to the info log, behind a
 * decoded prefix.
 */
package app.events

import app.activityresult.ActivityResultCallback2
import app.activityresult.ActivityResultData
import app.binding.app.DebugLog
import com.secure.text.StringDecoder

object LogListener : ActivityResultCallback2 {
    override fun attach(data: ActivityResultData): Unit {
        DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 114) + data.message)
    }

}
