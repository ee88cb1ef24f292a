/*
 * Defines one callback that receives an Android Context and the Calendar date to schedule.
 */
package app.alarm.listener;

import android.content.Context;

import java.util.Calendar;

public interface CalendarScheduler {

    void schedule(Context context, Calendar alarmDate);
}
