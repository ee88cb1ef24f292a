/*
 * Converts the string response body to JSON, parses it with FeedApi.parseResult and hands the
 * ApiResult to an optional NativeDataCallback. It calls onSuccess when isSuccess holds, and
 * otherwise onError with the result's code and message. Transport errors from the request layer
 * skip parsing and reach onError with a null result.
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
 * Parses an API response with {@link FeedApi} and forwards it via {@link NativeDataCallback}.
 */
public final class CodeResultHandler extends RequestCallback<String> {

    /**
     * Null is accepted; each call below is guarded, so the outcome is then discarded.
     */
    public final NativeDataCallback callback;

    public CodeResultHandler(NativeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestContext context, RequestResponse<String> response) {
        try {
            ApiResult result = FeedApi.parseResult(JsonUtils.toJsonObject(response.body));
            if (result.isSuccess()) {
                if (callback != null) callback.onSuccess(result);
            } else {
                int code = result.code;
                String message = result.message;
                // Falls back to the ErrorCodes text for the code when the server message is null
                // or empty.
                if (TextUtils.isEmpty(message)) message = ErrorCodes.getErrorMessage(code);
                if (callback != null) callback.onError(code, message, result);
            }
        } catch (Throwable t) {
            // Reached when JSON conversion or parsing throws, or when callback.onSuccess itself
            // throws. Either way the callback sees code -2 and no result object.
            if (callback != null) callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
        }
    }

    @Override
    public void onError(RequestContext context, int errorCode, String errorMessage, Throwable throwable) {
        if (callback != null) callback.onError(errorCode, errorMessage, null);
    }
}
