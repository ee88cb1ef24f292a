/*
 * Defines integer codes, each naming one connection or playback state, for code that compares or
 * switches on them.
 */
package app.data.repo;

public class StateCodes {

    //State
    public static final int STATE_NONE          = 0;
    /**
     * The codes are distinct and contiguous from STATE_NONE at 0 to STATE_ERROR at 12, so any code
     * can index a 13-entry array directly.
     */
    public static final int STATE_IDLE          = 1;
    public static final int STATE_CONNECTED     = 2;
    public static final int STATE_CONNECTING    = 3;
    public static final int STATE_LOADING       = 4;
    public static final int STATE_PLAYING       = 5;
    public static final int STATE_PAUSED        = 6;
    public static final int STATE_READY         = 7;
    public static final int STATE_BUFFERING     = 8;
    public static final int STATE_SEEKING       = 9;
    public static final int STATE_ENDED         = 10;
    public static final int STATE_STALLED       = 11;
    public static final int STATE_ERROR         = 12;
}
