/*
 * Parses the response body with FeatureFlags.parseFlags and routes the resulting ApiResult to an
 * optional NativeDataCallback, using isSuccess to pick onSuccess or onError. A failed result keeps
 * its own code and is forwarded along with the error. Transport errors arrive with a null result.
 */
package app.feed.api.article;

import android.text.TextUtils;

import app.feed.api.sdk.core.callback.ErrorCodes;
import app.feed.api.sdk.core.callback.NativeDataCallback;
import app.feed.api.sdk.core.model.ApiResult;
import app.feed.api.sdk.core.net.RequestContext;
import app.feed.api.sdk.core.net.RequestResponse;
import app.request.callback.RequestCallback;
import app.feed.api.sdk.core.util.JsonUtils;

/**
 * Parses an API response with {@link FeatureFlags} and forwards it via {@link NativeDataCallback}.
 */
public final class ParsedResultHandler extends RequestCallback<String> {

    /**
     * Nullable; when null, every outcome is silently dropped.
     */
    public final NativeDataCallback callback;

    public ParsedResultHandler(NativeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestContext context, RequestResponse<String> response) {
        try {
            ApiResult result = FeatureFlags.parseFlags(JsonUtils.toJsonObject(response.body));
            if (result.isSuccess()) {
                if (callback != null) callback.onSuccess(result);
            } else {
                int code = result.code;
                String message = result.message;
                // A failed result with code 5 and an empty message becomes onError(5,
                // ErrorCodes.getErrorMessage(5), result).
                if (TextUtils.isEmpty(message)) message = ErrorCodes.getErrorMessage(code);
                if (callback != null) callback.onError(code, message, result);
            }
        } catch (Throwable t) {
            // Any Throwable from JSON conversion, parsing or the callback's onSuccess maps to -2
            // with a null result.
            if (callback != null) callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
        }
    }

    @Override
    public void onError(RequestContext context, int errorCode, String errorMessage, Throwable throwable) {
        if (callback != null) callback.onError(errorCode, errorMessage, null);
    }
}
