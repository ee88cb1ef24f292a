/*
 * Builds a new SimpleDateFormat from a decoded pattern each time it is invoked.
 */
package app.alarm.player

import com.protect.strings.StringDecoder
import java.text.SimpleDateFormat

object DateFormatFactory : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 216))
    }
}
