package app.session.timer.clock;

import java.util.Calendar;

import kotlin.Pair;

/**
 * <h2>DateUtils</h2>
 */
public final class DateUtils {

    public static final DateUtils instance = new DateUtils();

    /**
     * Constructor
     */
    private DateUtils() {
    }

    /**
     * Check if same day of year
     * @param timestamp timestamp
     * @return Pair
     */
    public final Pair<Boolean, Calendar> isSameDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(timestamp);
        boolean sameDay = calendar.get(6) == timeCal.get(6);
        return new Pair<>(Boolean.valueOf(sameDay), calendar);
    }

    /**
     * Check if time is after
     * @param hour hour
     * @param minute minute
     * @return boolean
     */
    public final boolean isTimeAfter(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        timeCal.set(11, hour);
        timeCal.set(12, minute);
        return calendar.after(timeCal);
    }
}
