/*
 * Turns a Retrofit response body into the requested type by reading a JSON envelope with code,
 * message and data members. The body is parsed into a tree and the envelope is copied into an
 * ApiResponse. Its code is then checked against the one the factory supplied, and only after that
 * is the data member bound to the target type through Gson. Every failure leaves as an
 * ApiException, and the body is closed on every path.
 */
package app.service.network.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.q.bdo.StringDecoder;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.common.text.codec.impl.TextDecoder;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final JsonParser parser;
    private final Type type;
    /**
     * The envelope code that counts as success; ResponseConverterFactory passes its mode value
     * here.
     */
    private final int expectedCode;

    public ResponseBodyConverter(Type type, Gson gson,
                                 JsonParser parser, int expectedCode) {
        this.type = type;
        this.gson = gson;
        this.parser = parser;
        this.expectedCode = expectedCode;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonElement json = parser.parse(value.charStream());
            // A body whose top level is not an object makes getAsJsonObject throw, and the outer
            // catch wraps that as an ApiException with DEFAULT_CODE.
            JsonObject jsonObject = json.getAsJsonObject();
            final ApiResponse jsonRsp;
            try {
                JsonPrimitive codeEle = jsonObject.getAsJsonPrimitive(
                        StringDecoder.decode(new byte[]{}, 228));
                JsonPrimitive msgEle = jsonObject.getAsJsonPrimitive(
                        TextDecoder.decode(new byte[]{},
                                146));
                if (msgEle == null) {
                    // The message is looked up under a second name only when the first message
                    // member is missing.
                    msgEle = jsonObject.getAsJsonPrimitive(StringDecoder.decode(new byte[]{}, 127));
                }
                JsonElement dataEle = jsonObject.get(
                        TextDecoder.decode(new byte[]{}, 3));
                // The body counts as an envelope when at least one of the three members is
                // present; an object with none of them leads to the ApiException below.
                if (codeEle != null || msgEle != null || dataEle != null) {
                    jsonRsp = new ApiResponse();
                } else {
                    jsonRsp = null;
                }
                if (jsonRsp != null) {
                    if (codeEle != null) {
                        // Absent members keep the ApiResponse defaults, so an envelope holding
                        // only data has code -256 and fails the check below unless expectedCode is
                        // also -256.
                        jsonRsp.code = codeEle.getAsInt();
                    }
                    if (msgEle != null) {
                        jsonRsp.message = msgEle.getAsString();
                    }
                    jsonRsp.data = dataEle;
                }
            } catch (JsonSyntaxException e) {
                throw new ApiException(
                        TextDecoder.decode(new byte[]{},
                                238),
                        e, ApiResponse.DEFAULT_CODE, "");
            }
            if (jsonRsp == null) {
                throw new ApiException(TextDecoder.decode(new byte[]{},
                        137),
                        null, ApiResponse.DEFAULT_CODE, "");
            }

            // Any code other than the expected one is reported as a failure.
            if (jsonRsp.code != expectedCode) {
                String message;
                // An empty message falls back to the code, so code 500 without a message gives the
                // detail 500.
                if (TextUtils.isEmpty(jsonRsp.message)) {
                    message = String.valueOf(jsonRsp.code);
                } else {
                    message = jsonRsp.message;
                }
                throw new ApiException(StringDecoder.decode(new byte[]{}, 99), null,
                        jsonRsp.code, message);
            }
            if (type == ApiResponse.class) {
                return (T) jsonRsp;
            }
            if (jsonRsp.data != null) {
                // An explicit JSON null for data arrives as a JsonNull, not as null, so it also
                // goes through the adapter rather than the constructor branch.
                return (T) gson.getAdapter(TypeToken.get(type)).
                        fromJsonTree(jsonRsp.data);
            } else {
                // Without a payload, an empty instance of the target type is returned.
                T result;
                try {
                    Constructor<?> defaultConstructor
                            = TypeToken.get(type).getRawType().getConstructor();
                    result = (T) defaultConstructor.newInstance();
                } catch (Exception e) {
                    throw new ApiException(
                            TextDecoder.decode(new byte[]{},
                                    18), e, ApiResponse.DEFAULT_CODE, "");
                }
                return result;
            }
        } catch (Exception e) {
            // ApiExceptions raised above pass through unchanged; anything else, such as a parse
            // error from JsonParser, is wrapped in one with DEFAULT_CODE.
            if (e instanceof ApiException) {
                throw e;
            } else {
                throw new ApiException(StringDecoder.decode(new byte[]{}, 40), e,
                        ApiResponse.DEFAULT_CODE,
                        TextDecoder.decode(new byte[]{},
                                181));
            }
        } finally {
            value.close();
        }
    }

}
