package ads.config;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** The remote config's "timer" popup entry; the debug report (ReportMapper) reads it. */
public final class TimerAdConfig extends BaseConfig {

    @SerializedName("timer_on")
    private int timerOn;

    @SerializedName("timer_super_on")
    private int timerSuperOn;

    @SerializedName("timer_styles")
    private List<AdLayoutConfig> timerStyles;

    @SerializedName("timer_num_limit")
    private int timerNumLimit;

    @SerializedName("timer_begin_time")
    private String timerBeginTime;

    @SerializedName("timer_end_time")
    private String timerEndTime;

    @SerializedName("timer_interval")
    private int timerInterval;

    public final int getTimerOn() {
        return this.timerOn;
    }

    public final int getTimerSuperOn() {
        return this.timerSuperOn;
    }

    public final List<AdLayoutConfig> getTimerStyles() {
        return this.timerStyles;
    }

    public final int getTimerNumLimit() {
        return this.timerNumLimit;
    }

    public final String getTimerBeginTime() {
        return this.timerBeginTime;
    }

    public final String getTimerEndTime() {
        return this.timerEndTime;
    }

    public final int getTimerInterval() {
        return this.timerInterval;
    }
}
