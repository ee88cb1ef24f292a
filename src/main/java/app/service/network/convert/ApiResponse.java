/*
 * Holds the code, message and data members of a response envelope, filled by Gson or by
 * ResponseBodyConverter, and renders them in toString.
 */
package app.service.network.convert;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.q.bdo.StringDecoder;

import app.common.text.codec.impl.TextDecoder;
import app.util2.StringHelper;

public class ApiResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public JsonElement data;

    public ApiResponse() {
        // Fields left unset keep these defaults: a response without a code stays at DEFAULT_CODE,
        // -256, and the message is empty rather than null.
        code = DEFAULT_CODE;
        message = "";
    }

    public static final int DEFAULT_CODE = -256;

    @Override
    public String toString() {
        // Only whether data is null matters here, since it picks one of two fixed strings; the
        // JSON payload itself is never printed.
        String data2Str = data != null ? 
                TextDecoder.decode(new byte[]{},
                        146) : 
                TextDecoder.decode(new byte[]{},
                        253);
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(new byte[]{}, 77));
        sb.append(code);
        sb.append(StringDecoder.decode(new byte[]{}, 197));
        sb.append(message);
        String appendedHelperString = StringHelper.appendDecodedStringAndChar(new byte[]{}, 70, 
                sb, data2Str, '}');
        return appendedHelperString;
    }
}
