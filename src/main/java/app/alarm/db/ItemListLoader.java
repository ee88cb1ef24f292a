/*
 * Builds five preset alarm entries, one for each ReminderType preset from Morning to Night, and
 * writes them to the database in one insertAll call when run. No state is kept between runs, so
 * each run of the shared INSTANCE passes a fresh set of five entries to the DAO that
 * AlarmDatabaseHolder supplies.
 */
package app.alarm.db;

import app.alarm.dao.AlarmClockDao;
import app.alarm.AlarmClock;
import app.alarm.player.ReminderType;
import app.util.text.codec.impl.TextDecoder;
import com.app.database.AlarmDatabase;
import com.guard.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemListLoader implements Runnable {
    @Override
    public final void run() {
        AlarmDatabase.Callbacks.CreateCallback createCallback = AlarmDatabase.Callbacks.CreateCallback.INSTANCE;
        List<AlarmClock> clocks = new ArrayList<>();
        // Each label comes from TextDecoder or StringDecoder, and the first and last two fields
        // stay zero or empty for every preset.
        clocks.add(new AlarmClock(0, ReminderType.Preset.Morning.INSTANCE, 8, 0, TextDecoder.decode(new byte[]{}, 60), 0, ""));
        clocks.add(new AlarmClock(0, ReminderType.Preset.Noon.INSTANCE, 12, 0, StringDecoder.decode(new byte[]{}, 144), 0, ""));
        clocks.add(new AlarmClock(0, ReminderType.Preset.Afternoon.INSTANCE, 14, 0, TextDecoder.decode(new byte[]{}, 10), 0, ""));
        clocks.add(new AlarmClock(0, ReminderType.Preset.Evening.INSTANCE, 17, 0, StringDecoder.decode(new byte[]{}, 169), 0, ""));
        clocks.add(new AlarmClock(0, ReminderType.Preset.Night.INSTANCE, 19, 0, StringDecoder.decode(new byte[]{}, 141), 0, ""));
        AlarmDatabaseHolder databaseHolder = AlarmDatabaseHolder.holderInstance;
        AlarmClockDao alarmDao = AlarmDatabaseHolder.getAlarmDao();
        Object[] array = clocks.toArray(new AlarmClock[0]);
        if (array == null) throw new NullPointerException(TextDecoder.decode(new byte[]{}, 84));
        AlarmClock[] alarmClockArr = (AlarmClock[]) array;
        // All five entries reach the DAO in a single call, as a copy of the array built above.
        alarmDao.insertAll((AlarmClock[]) Arrays.copyOf(alarmClockArr, alarmClockArr.length));
    }

    public static final ItemListLoader INSTANCE = new ItemListLoader();

}
