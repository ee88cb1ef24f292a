/*
 * Logging interface whose log call takes a level, tag, text and optional throwable. Its levels run
 * from 2 (VERBOSE) to 6 (ERROR), the same numbers android.util.Log uses.
 */
package app.log4;

public interface Logger {
    int VERBOSE = 2;
    int DEBUG = 3;
    int INFO = 4;
    int WARN = 5;
    int ERROR = 6;
    Level LEVELS = Level.INSTANCE;

    void log(int level, String tag, String text, Throwable throwable);

    /**
     * Level is a singleton with the same five constants and a private constructor, and it is
     * reached through LEVELS.
     */
    public static final class Level {
        public static final int VERBOSE = 2;
        public static final Level INSTANCE = new Level();
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;

        private Level() {
        }
    }
}
