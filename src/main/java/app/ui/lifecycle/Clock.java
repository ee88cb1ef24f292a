package app.ui.lifecycle;

import android.os.SystemClock;

/**
 * Provides time and duration tracking utilities.
 */
public final class Clock {

    public static final Clock INSTANCE = new Clock();

    private Clock() {
    }

    /**
     * Creates a new stopwatch that tracks elapsed time.
     *
     * @return a new Stopwatch instance
     */
    public final Stopwatch newStopwatch() {
        return new Stopwatch();
    }

    /**
     * Returns the current wall-clock time in milliseconds.
     *
     * @return current time in ms since epoch
     */
    public final long now() {
        return System.currentTimeMillis();
    }

    /**
     * Calculates the elapsed duration between now and a start timestamp.
     *
     * @param startMilliseconds start time in milliseconds
     * @return elapsed duration in ms
     */
    public final long elapsedSince(long startMilliseconds) {
        return Math.abs(System.currentTimeMillis() - startMilliseconds);
    }

    /**
     * A stopwatch that tracks elapsed time using {@link SystemClock#elapsedRealtime()}.
     * Supports pausing.
     */
    public static final class Stopwatch {

        private long startTime;
        private long pausedAt;

        /**
         * Creates a stopwatch and records the current time.
         */
        public Stopwatch() {
            this(SystemClock.elapsedRealtime());
        }

        /**
         * Creates a stopwatch with a specific start time.
         *
         * @param startMilliseconds start time in milliseconds
         */
        public Stopwatch(long startMilliseconds) {
            this.startTime = startMilliseconds;
        }

        /**
         * Returns the elapsed time since the stopwatch started,
         * up to the pause time if paused.
         *
         * @return elapsed ms, or -1 if not started
         */
        public final long getElapsed() {
            long endTime = pausedAt > 0L ? pausedAt : SystemClock.elapsedRealtime();
            return startTime == 0L ? -1L : Math.abs(startTime - endTime);
        }

        /**
         * Starts (or restarts) the stopwatch.
         *
         * @return the start time in milliseconds
         */
        public final long start() {
            startTime = SystemClock.elapsedRealtime();
            pausedAt = 0L;
            return startTime;
        }

        /**
         * Pauses the stopwatch.
         *
         * @return 0
         */
        public final long pause() {
            pausedAt = SystemClock.elapsedRealtime();
            return 0L;
        }

        /**
         * Pauses the stopwatch and returns the elapsed time.
         *
         * @return elapsed ms since start
         */
        public final long pauseAndGet() {
            pause();
            return getElapsed();
        }
    }
}
