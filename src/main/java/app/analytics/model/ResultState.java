/*
 * Listener for state changes, reported as an int code with a message and a changed flag; the codes
 * are active 1, paused 2 and closed 3.
 */
package app.analytics.model;

public interface ResultState {
    /**
     * Lets the codes be reached through an object as well as through the interface.
     */
    ResultStateConstants DEFAULT_HOLDER = ResultStateConstants.INSTANCE;
    int STATE_ACTIVE = 1;
    int STATE_CLOSED = 3;
    int STATE_PAUSED = 2;

    void onStatusChanged(int state, String message, boolean changed);

    // Singleton holder that repeats the state constants.
    final class ResultStateConstants {
        public static final int STATE_ACTIVE = 1;
        public static final int STATE_CLOSED = 3;
        public static final int STATE_PAUSED = 2;
        public static final ResultStateConstants INSTANCE = new ResultStateConstants();

        /**
         * Being private, the constructor keeps INSTANCE as the only instance.
         */
        private ResultStateConstants() {
        }
    }
}
