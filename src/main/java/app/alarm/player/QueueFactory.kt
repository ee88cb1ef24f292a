/*
 * Creates a new, empty LinkedList of alarms each time it is invoked.
 */
package app.alarm.player

import app.alarm.AlarmClock
import java.util.LinkedList

object QueueFactory : () -> LinkedList<AlarmClock> {
    override fun invoke(): LinkedList<AlarmClock> {
        return LinkedList()
    }
}
