/*
 * Turns a string response body into an ApiResult with RecordJsonStore.parseResult and reports it
 * to an optional NativeDataCallback. A result whose isSuccess is true goes to onSuccess. Any other
 * parsed result goes to onError with its own code, a message and the result itself. Transport
 * failures pass straight through with no result object.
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
 * Parses an API response with {@link RecordJsonStore} and forwards it via {@link NativeDataCallback}.
 */
public final class ApiResultHandler extends RequestCallback<String> {

    /**
     * May be null; every forwarding call checks it first, so a null callback silently drops the
     * outcome.
     */
    public final NativeDataCallback callback;

    public ApiResultHandler(NativeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestContext context, RequestResponse<String> response) {
        try {
            ApiResult result = RecordJsonStore.parseResult(
                    JsonUtils.toJsonObject(response.body));
            if (result.isSuccess()) {
                if (callback != null) callback.onSuccess(result);
            } else {
                int code = result.code;
                String message = result.message;
                // A null or empty server message is replaced by the ErrorCodes text for the same
                // code.
                if (TextUtils.isEmpty(message)) message = ErrorCodes.getErrorMessage(code);
                if (callback != null) callback.onError(code, message, result);
            }
        } catch (Throwable t) {
            // Parse failures end here, and so do exceptions thrown by the callback's own
            // onSuccess. Both are reported as code -2 with a null result.
            if (callback != null) callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
        }
    }

    @Override
    public void onError(RequestContext context, int errorCode, String errorMessage, Throwable throwable) {
        if (callback != null) callback.onError(errorCode, errorMessage, null);
    }
}
