package app.log4

import android.util.Log
import app.text.StringDecoder
import app.util2.StringBuilderUtils

class LogcatPrinter : Logger {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!AppLogger.current().isEnabled()) return
        Log.println(
            priority, tag, if (throwable != null)
                StringBuilderUtils.newBuilderOf(message)
                    .append(StringDecoder.decode(byteArrayOf(), 46))
                    .append(Log.getStackTraceString(throwable)).toString()
            else message
        )
    }
}
