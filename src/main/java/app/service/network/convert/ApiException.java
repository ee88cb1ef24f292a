/*
 * An IOException that carries a numeric code and a detail string alongside the usual message and
 * cause; getMessage folds the code and detail into the text whenever either one is set.
 */
package app.service.network.convert;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.q.bdo.StringDecoder;

import java.io.IOException;

import app.common.text.codec.impl.TextDecoder;
import app.util2.StringHelper;

public class ApiException extends IOException {
    public final int code;
    public final String detail;

    public ApiException(String message, Throwable cause, int code, String detail) {
        super(message, cause);
        this.code = code;
        this.detail = detail;
    }

    @Override
    @Nullable
    public String getMessage() {
        // A code of 0 with an empty or null detail means there is nothing extra to report, so the
        // plain message is returned unchanged.
        if (code == 0 && TextUtils.isEmpty(detail)) {
            return super.getMessage();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(super.getMessage());
        sb.append(TextDecoder.decode(new byte[]{},
                97));
        sb.append(StringDecoder.decode(new byte[]{}, 125));
        sb.append(code);
        sb.append(TextDecoder.decode(new byte[]{},
                78));
        sb.append(detail);
        String decodedString = StringHelper.appendDecodedReturn(new byte[]{
        -105}, 253, sb);
        return decodedString;
    }
}
