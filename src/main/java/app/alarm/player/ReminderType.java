package app.alarm.player;

import androidx.lifecycle.MutableLiveData;

import app.alarm.PlaybackItem;
import app.alarm.SoundResource;

import com.ralsaria.android.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Shared alarm settings: the preset alarm names, the weekdays a repeat mode is made of, the ring
 * sounds, the chosen sound and volume, and the tag that marks the minute an alarm was last shown.
 */
public final class ReminderType {

    public static final ReminderType instance = new ReminderType();

    /** Names of the alarms seeded into a new database. */
    public static final class Preset {
        public static final class Morning { public static final String INSTANCE = "Morning"; }
        public static final class Noon { public static final String INSTANCE = "Noon"; }
        public static final class Afternoon { public static final String INSTANCE = "Afternoon"; }
        public static final class Evening { public static final String INSTANCE = "Evening"; }
        public static final class Night { public static final String INSTANCE = "Night"; }
    }

    /** Weekdays; value and dayOfWeek are the Calendar.DAY_OF_WEEK numbers a repeat mode holds. */
    public enum Weekday {
        MONDAY(Calendar.MONDAY, "Monday", "Mon"),
        TUESDAY(Calendar.TUESDAY, "Tuesday", "Tue"),
        WEDNESDAY(Calendar.WEDNESDAY, "Wednesday", "Wed"),
        THURSDAY(Calendar.THURSDAY, "Thursday", "Thu"),
        FRIDAY(Calendar.FRIDAY, "Friday", "Fri"),
        SATURDAY(Calendar.SATURDAY, "Saturday", "Sat"),
        SUNDAY(Calendar.SUNDAY, "Sunday", "Sun");

        public final int dayOfWeek;
        public final int value;
        public final String fullName;
        public final String shortName;
        public final String label;

        Weekday(int dayOfWeek, String fullName, String shortName) {
            this.dayOfWeek = dayOfWeek;
            this.value = dayOfWeek;
            this.fullName = fullName;
            this.shortName = shortName;
            this.label = shortName;
        }

        public int getDayOfWeek() { return dayOfWeek; }
        public int getValue() { return value; }
        public String getFullName() { return fullName; }
        public String getShortName() { return shortName; }
        public String getLabel() { return label; }
    }

    /** Ring sounds bundled as raw resources. */
    public enum PrimaryEntry {
        DEFAULT(1, "Ring", R.raw.ring_default, null);

        public final Integer id;
        public final String label;
        public final Integer rawResId;
        public final String filePath;

        PrimaryEntry(Integer id, String label, Integer rawResId, String filePath) {
            this.id = id;
            this.label = label;
            this.rawResId = rawResId;
            this.filePath = filePath;
        }

        public Integer getId() { return id; }
        public String getLabel() { return label; }
        public Integer getRawResId() { return rawResId; }
        public String getFilePath() { return filePath; }
    }

    /** Sounds listed without a bundled file. */
    public enum SecondaryEntry {
        SILENT(0, "Silent");

        public final Integer id;
        public final String label;

        SecondaryEntry(Integer id, String label) {
            this.id = id;
            this.label = label;
        }

        public Integer getId() { return id; }
        public String getLabel() { return label; }
    }

    public static final List<SoundResource> options = PrimaryItemListFactory.INSTANCE.invoke();

    public static ReminderType getInstance() {
        return instance;
    }

    public static List<SoundResource> getList() {
        return options;
    }

    private final MutableLiveData<Integer> setting = new MutableLiveData<>(PrimaryEntry.DEFAULT.rawResId);
    private int volume = -1;
    private SoundResource sound;

    private ReminderType() {
    }

    /** Raw resource of the sound that rings. */
    public MutableLiveData<Integer> currentSetting() {
        return setting;
    }

    public int currentVolume() {
        return getVolume();
    }

    public int getVolume() {
        if (volume < 0) volume = VolumeHelper.getVolumeStep() * 5;
        return volume;
    }

    public SoundResource getDefaultSound() {
        return sound != null ? sound : options.get(0);
    }

    /** Keeps the sound and volume chosen in the ring settings dialog (index holds the volume). */
    public void setPlaybackItem(PlaybackItem item) {
        volume = item.getIndex();
        for (SoundResource option : options) {
            if (option.getId() != null && option.getId() == item.getDuration()) {
                sound = option;
                setting.postValue(option.getRawResId());
            }
        }
    }

    /** The minute of the given time, as kept in an alarm's last-shown field. */
    public String format(Calendar calendar) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** Compared with an alarm's last-shown field, so an alarm rings once in its minute. */
    public String tagFor(Calendar calendar) {
        return format(calendar);
    }
}
