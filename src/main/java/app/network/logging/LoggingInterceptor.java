/*
 * OkHttp interceptor set up through its nested builder. It merges the builder's headers into each
 * request. When body logging is on and the level is not NONE, it also reports the request, times
 * the rest of the chain and reports the response through AdContainerHolder. Messages whose media
 * subtype contains one of four decoded markers go to the body-logging variants. For such responses
 * the body is read into memory, formatted and swapped for a new body holding that text.
 */
package app.network.logging;

import android.text.TextUtils;
import android.util.Log;

import com.protect.strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    private LoggingInterceptorBuilder builder;
    private boolean logBodies;

    private LoggingInterceptor(LoggingInterceptorBuilder builder) {
        this.builder = builder;
        // Copied once here, so calling setLogBodies after build3 does not change an interceptor
        // already built; headers and level, by contrast, are read from the builder on every call.
        this.logBodies = LoggingInterceptorBuilder.shouldLogBodies(builder);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.getHeaders().size() > 0) {
            //add any request headers from builder
            Headers current = request.headers();
            Iterator<String> currentIter = current.names().iterator();
            Request.Builder requestBuilder = request.newBuilder();
            // headers() replaces the whole set with the builder's headers, then the loop adds the
            // request's own headers after them, so a name present in both ends up with both
            // values.
            requestBuilder.headers(builder.getHeaders());
            while (currentIter.hasNext()) {
                String key = currentIter.next();
                // Headers.get returns only the last value for a name and names() yields each name
                // once, so a request header sent several times is re-added with a single value.
                String value = current.get(key);
                requestBuilder.addHeader(key, value);
            }
            request = requestBuilder.build();
        }

        // If either condition fails, the request goes on at the end of the method with only the
        // header merge applied.
        if (logBodies && builder.getLevel() != LogLevel.NONE) {
            MediaType requestType =
                    request.body() != null ? request.body().contentType() : null;
            String requestSubtype =
                    requestType != null ? requestType.subtype() : null;

            if (requestSubtype != null
                    && (requestSubtype.contains(StringDecoder.decodeString(new byte[] {}, 133))
                    || requestSubtype.contains(StringDecoder.decodeString(new byte[] {}, 7))
                    || requestSubtype.contains(app.util.crypto.StringDecoder
                    .decodeString(new byte[] {}, 12))
                    || requestSubtype.contains(app.util.crypto.StringDecoder
                    .decodeString(new byte[] {}, 88)))) {
                AdContainerHolder.logRequestBody(builder, request);
            }
            else {
                AdContainerHolder.logRequest(builder, request);
            }
            // Taken after the request is reported, so the measured time covers only the rest of
            // the chain, including the network call.
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            List<String> segments = new ArrayList<>();
            // segments stays an empty list unless the request carries a tag; that tag is cast to
            // Request and its encoded path segments go to the response log.
            if (request.tag() != null) {
                segments = ((Request) request.tag()).url().encodedPathSegments();
            }

            // toMillis truncates: 1,999,999 ns elapsed is reported as 1 ms.
            long timeMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);
            int code = response.code();
            boolean success = response.isSuccessful();
            ResponseBody responseBody = response.body();
            MediaType mediaType = responseBody.contentType();
            String subtype = mediaType != null ? mediaType.subtype() : null;
            String headers = response.headers().toString();
            if (subtype != null && (subtype
                    .contains(app.util.crypto.StringDecoder
                            .decodeString(new byte[] {}, 147))
                    || subtype.contains(app.util.crypto.StringDecoder
                    .decodeString(new byte[] {}, 177))
                    || subtype.contains(StringDecoder.decodeString(new byte[] {}, 251))
                    || subtype.contains(StringDecoder.decodeString(new byte[] {}, 129)))) {
                // a failed read throws to the caller; the body read is passed on even if formatting or logging fails
                String body = responseBody.string();
                ResponseBody newBody = null;
                try {
                    // body is reassigned, so when formatBody succeeds the caller receives the
                    // formatted text rather than what the server sent; if formatBody throws, body
                    // still holds the raw text.
                    body = AdContainerHolder.formatBody(body);
                    AdContainerHolder
                            .logResponseBody(builder, timeMillis, success, code, headers, body,
                                    segments);
                    // string() consumed the original body, so the response must be rebuilt around
                    // a fresh body made from the kept text and the original media type.
                    newBody = ResponseBody.create(mediaType, body);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    newBody = ResponseBody.create(mediaType, body);
                }
                return response.newBuilder()
                               .body(newBody)
                               .build();
            }
            // Other subtypes are reported without touching the body, and the original response is
            // returned with its stream still unread.
            AdContainerHolder
                    .logResponse(builder, timeMillis, success, code, headers,
                            segments);
            return response;
        }
        return chain.proceed(request);
    }

    /**
     * Collects settings for a LoggingInterceptor; setters return this for chaining. Defaults are
     * Log.INFO, LogLevel.BASIC, no extra headers and body logging off, so an interceptor built
     * without setLogBodies(true) only merges headers.
     */
    public static class LoggingInterceptorBuilder {
        private Headers.Builder headers;
        private int logLevel;
        private LogLevel level;
        private LogSink logger;
        private String requestTag;
        private String responseTag;
        private boolean logBodies;
        /**
         * Static, so setDefaultTag on any builder changes the fallback tag for every builder and
         * every interceptor already built.
         */
        private static String defaultTag = app.util.crypto.StringDecoder
                .decodeString(new byte[] {}, 182);

        public static boolean shouldLogBodies(LoggingInterceptorBuilder builder) {
            return builder.logBodies;
        }

        /**
         * Returns the request or response tag, falling back to defaultTag when that tag is null or
         * empty.
         */
        public String getTag(boolean request) {
            if (request) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            }
            else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        public LoggingInterceptorBuilder setLogBodies(boolean logBodies) {
            this.logBodies = logBodies;
            return this;
        }

        public LoggingInterceptorBuilder setRequestTag(String tag) {
            requestTag = tag;
            return this;
        }

        public LoggingInterceptorBuilder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public LogSink getLogger() {
            return logger;
        }

        public LoggingInterceptorBuilder setLevel(LogLevel level) {
            this.level = level;
            return this;
        }

        public LoggingInterceptorBuilder addHeader(String name, String value) {
            // set replaces any value already held under that name, so adding the same header twice
            // keeps only the last value.
            headers.set(name, value);
            return this;
        }

        public LoggingInterceptorBuilder setLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public LogLevel getLevel() {
            return level;
        }

        public LoggingInterceptorBuilder() {
            logLevel = Log.INFO;
            level = LogLevel.BASIC;
            headers = new Headers.Builder();
        }


        public int getLogLevel() {
            return logLevel;
        }

        public LoggingInterceptorBuilder setLogger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptorBuilder setResponseTag(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build3() {
            return new LoggingInterceptor(this);
        }

        /**
         * Builds a new Headers snapshot on each call; intercept calls it twice for a request when
         * headers are present.
         */
        public Headers getHeaders() {
            return headers.build();
        }
    }
}
