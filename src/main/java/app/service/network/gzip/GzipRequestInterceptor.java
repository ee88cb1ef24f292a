/*
 * OkHttp interceptor that compresses outgoing request bodies with gzip and adds one header.
 * Requests without a body, or that already carry the checked header, go on unchanged.
 */
package app.service.network.gzip;

import com.q.bdo.StringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import app.common.text.codec.impl.TextDecoder;

public class GzipRequestInterceptor implements Interceptor {
    private RequestBody gzipBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink writes the gzip trailer; without this step the compressed
                // body would be cut short.
                gzipSink.close();
            }

            @Override
            public long contentLength() {
                // The compressed size is unknown until the body has been written, so -1 is
                // reported and OkHttp sends the body without a fixed Content-Length.
                return -1;
            }
        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String checkedHeader = TextDecoder.decode(new byte[]{},
                124);
        if (originalRequest.body() == null || originalRequest.header(checkedHeader) != null) {
            return chain.proceed(originalRequest);
        }
        Request.Builder builder = originalRequest.newBuilder();
        String headerName = StringDecoder.decode(new byte[]{}, 87);
        String headerValue = StringDecoder.decode(new byte[]{}, 195);
        // The original method is kept, and only the body and the added header change; every other
        // header carries over from newBuilder.
        Request request = builder.header(headerName, headerValue)
                .method(originalRequest.method(), gzipBody(originalRequest.body()))
                .build();
        return chain.proceed(request);
    }
}
