package app.network.logging;

/** How much LoggingInterceptor writes (written from its callers). */
public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
