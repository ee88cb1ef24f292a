/*
 * Enum of five levels, with ordinals 0 for LevelDebug through 4 for LevelNone.
 */
package app.logging;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone;

    LogLevel() {
    }
}
