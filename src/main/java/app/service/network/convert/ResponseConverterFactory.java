/*
 * Retrofit converter factory that sends every request body to a delegate factory and decides per
 * method whether a response body gets envelope handling in ResponseBodyConverter or goes to the
 * delegate. One Gson, one JsonParser and the mode value are shared by every envelope converter it
 * builds.
 */
package app.service.network.convert;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {
    private Gson gson;
    private JsonParser parser;
    private Converter.Factory delegate;
    /**
     * The constructor overwrites this value; each ResponseBodyConverter receives it as the
     * expected envelope code.
     */
    private int mode = 0x1;

    private static final int FLAG_WRAPPED = 0x1;
    private static final int FLAG_RAW = 0x2;

    private ResponseConverterFactory(Gson gson, Converter.Factory delegate, int defaultFlags) {
        this.gson = gson;
        this.delegate = delegate;
        this.parser = new JsonParser();
        this.mode = defaultFlags;
    }

    public static ResponseConverterFactory create(Gson gson, Converter.Factory delegate, int defaultFlags) {
        return new ResponseConverterFactory(gson, delegate, defaultFlags);
    }

    // Scanning stops as soon as one marker has been found.
    public static int annotationFlags(Annotation[] annotations) {
        // With RawJsonMarker placed before WrappedMarker, the loop ends after the first one, so
        // the result is 2 and FLAG_WRAPPED is never set.
        int flags = 0;
        for (int i = 0; i < annotations.length && flags <= 0; ++i) {
            if (WrappedMarker.class.isInstance(annotations[i])) {
                flags |= FLAG_WRAPPED;
            } else if (RawJsonMarker.class.isInstance(annotations[i])) {
                flags |= FLAG_RAW;
            }
        }
        return flags;
    }

    /**
     * Returns false for every type, so in this code only the FLAG_WRAPPED bit steers a response to
     * the delegate.
     */
    public static boolean isExcluded(Type type) {
        boolean ret = false;
        return ret;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    // Methods marked with WrappedMarker are handled by the delegate instead of the envelope converter.
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        int flags = annotationFlags(annotations);
        // FLAG_RAW has no effect on this choice, so methods carrying it still get the envelope
        // converter.
        if ((flags & FLAG_WRAPPED) != FLAG_WRAPPED && !isExcluded(type)) {
            return new ResponseBodyConverter(type, gson, parser, mode);
        } else {
            return delegate.responseBodyConverter(type, annotations, retrofit);
        }
    }

}
