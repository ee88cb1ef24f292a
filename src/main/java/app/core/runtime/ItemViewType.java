/*
 * Thirteen distinct int state codes that cover 0 to 12 without gaps.
 */
package app.core.runtime;

public class ItemViewType {
    public static final int STATE_LOADING = 1;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_BUFFERING = 7;
    public static final int STATE_RETRYING = 10;

    /**
     * These four are assigned in the static block, so they are not compile-time constants: they
     * cannot be switch case labels and callers do not inline them.
     */
    public static final int STATE_COMPLETED;
    public static final int STATE_FAILED;
    public static final int STATE_ERROR = 3;
    public static final int STATE_READY = 2;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_CANCELLED;
    public static final int STATE_NONE;
    public static final int STATE_SEEKING = 9;

    static {
        STATE_CANCELLED = 11;
        STATE_NONE = 0;
        STATE_COMPLETED = 8;
        STATE_FAILED = 12;
    }
}
