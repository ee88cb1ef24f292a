/*
 * Turns OkHttp requests and response summaries into log text and hands each to one sink under a
 * request or response tag. Request lines start with method and URL, and response lines with the
 * segments, code, outcome and time. Both add the headers from level HEADERS on, and the body only
 * at BODY. print reads the sink and tag from the builder on every call, so a change to the builder
 * shows in the next line.
 */
package app.network.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/**
 * LoggingInterceptor's printer (written from its callers): writes a request or a response through the
 * builder's sink under the builder's tags; the headers from level HEADERS on, the bodies at BODY.
 */
final class AdContainerHolder {
    private AdContainerHolder() {
    }

    static void logRequest(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        print(builder, true, request.method() + " " + request.url() + headers(builder, request.headers().toString()));
    }

    static void logRequestBody(LoggingInterceptor.LoggingInterceptorBuilder builder, Request request) {
        String text = request.method() + " " + request.url() + headers(builder, request.headers().toString());
        if (builder.getLevel() == LogLevel.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            try {
                // The body is copied into a fresh buffer and read as UTF-8; if writing fails, the
                // exception's text takes the body's place, so the line is still printed.
                request.body().writeTo(buffer);
                text += "\n" + buffer.readUtf8();
            } catch (IOException e) {
                text += "\n" + e;
            }
        }
        print(builder, true, text);
    }

    /** The body as the server sent it: the response passed on is built from it again. */
    static String formatBody(String body) {
        return body;
    }

    static void logResponseBody(LoggingInterceptor.LoggingInterceptorBuilder builder, long timeMillis,
            boolean success, int code, String headers, String body, List<String> segments) {
        String text = status(timeMillis, success, code, segments) + headers(builder, headers);
        if (builder.getLevel() == LogLevel.BODY) {
            text += "\n" + body;
        }
        print(builder, false, text);
    }

    static void logResponse(LoggingInterceptor.LoggingInterceptorBuilder builder, long timeMillis,
            boolean success, int code, String headers, List<String> segments) {
        print(builder, false, status(timeMillis, success, code, segments) + headers(builder, headers));
    }

    private static String status(long timeMillis, boolean success, int code, List<String> segments) {
        // For a standard list holding api and user, code 404, no success and 120 ms, this gives
        // "[api, user] 404 failed in 120 ms".
        return segments + " " + code + (success ? " ok" : " failed") + " in " + timeMillis + " ms";
    }

    private static String headers(LoggingInterceptor.LoggingInterceptorBuilder builder, String headers) {
        LogLevel level = builder.getLevel();
        // NONE and BASIC yield an empty string, so no newline is added either.
        return level == LogLevel.HEADERS || level == LogLevel.BODY ? "\n" + headers : "";
    }

    private static void print(LoggingInterceptor.LoggingInterceptorBuilder builder, boolean request, String text) {
        // A builder with no logger writes to LogSink.DEFAULT.
        LogSink sink = builder.getLogger() != null ? builder.getLogger() : LogSink.DEFAULT;
        sink.log(builder.getLogLevel(), builder.getTag(request), text);
    }
}
