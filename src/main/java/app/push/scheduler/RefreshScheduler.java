package app.push.scheduler;

import java.util.concurrent.TimeUnit;

import app.background.scheduler.BackgroundWorker;
import app.coroutine.AppHolder;
import app.widget.manager.AppWidgetUpdater;

public final class RefreshScheduler {
    public static final RefreshScheduler INSTANCE = new RefreshScheduler();

    private RefreshScheduler() {}

    /**
     * Calls scheduleMinuteTimer, using a delay of 0 when bit 0 of mask is set.
     */
    public static void scheduleMinuteTimerDefault(RefreshScheduler scheduler, long delaySeconds, int mask, Object unused) {
        scheduler.scheduleMinuteTimer((mask & 1) != 0 ? 0L : delaySeconds);
    }

    /**
     * Calls scheduleListSync, using a delay of 0 when bit 0 of mask is set.
     */
    public static void scheduleListSyncDefault(RefreshScheduler scheduler, long delaySeconds, int mask, Object unused) {
        scheduler.scheduleListSync((mask & 1) != 0 ? 0L : delaySeconds);
    }

    public final void startWorkers() {
        scheduleListSync(5L);
        scheduleMinuteTimerDefault(this, 0L, 1, null);
    }

    public final void cancelAll() {
        cancelListSync();
        cancelMinuteTimer();
    }

    /**
     * Schedules the list sync worker after the given delay.
     */
    public final void scheduleListSync(long delaySeconds) {
        BackgroundWorker.scheduler.schedule(
            ListSyncWorker.class,
            TimeUnit.SECONDS.toMillis(delaySeconds)
        );
    }

    /**
     * Cancel any pending list sync work.
     */
    public final void cancelListSync() {
        BackgroundWorker.scheduler.cancel(ListSyncWorker.class);
    }

    /**
     * Schedules the minute timer worker after the given delay.
     */
    public final void scheduleMinuteTimer(long delaySeconds) {
        BackgroundWorker.scheduler.schedule(
            MinuteTimerWorker.class,
            TimeUnit.SECONDS.toMillis(delaySeconds)
        );
    }

    /**
     * Cancel minute timer.
     */
    public final void cancelMinuteTimer() {
        BackgroundWorker.scheduler.cancel(MinuteTimerWorker.class);
    }

    public final void refreshWidgetIfAny() {
        AppWidgetUpdater updater = AppWidgetUpdater.INSTANCE;
        if (updater.hasWidgets(AppHolder.INSTANCE.getContext())) {
            updater.refreshWidgets();
            startWorkers();
        }
    }
}
