package ads.config;

import java.util.List;

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0;

/** The remote config's "timer" popup entry; the debug report (ReportMapper) reads it. */
public final class TimerAdConfig extends BaseConfig {

    @oOOoo0("timer_on")
    private int timerOn;

    @oOOoo0("timer_super_on")
    private int timerSuperOn;

    @oOOoo0("timer_styles")
    private List<AdLayoutConfig> timerStyles;

    @oOOoo0("timer_num_limit")
    private int timerNumLimit;

    @oOOoo0("timer_begin_time")
    private String timerBeginTime;

    @oOOoo0("timer_end_time")
    private String timerEndTime;

    @oOOoo0("timer_interval")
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
