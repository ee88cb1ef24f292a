/*
 * Parses a permission response with PermissionFragment.parseResult. On success it stores the
 * constructor's tag into the result's token field before passing the result to an optional
 * NativeDataCallback. Failed results go to onError with their own code and a fallback message.
 * Thrown errors and transport failures reach onError with no result.
 */
package app.feed.api.article;

import android.text.TextUtils;

import app.feed.api.sdk.core.callback.ErrorCodes;
import app.feed.api.sdk.core.callback.NativeDataCallback;
import app.feed.api.sdk.core.model.PermissionResult;
import app.feed.api.sdk.core.net.RequestContext;
import app.feed.api.sdk.core.net.RequestResponse;
import app.request.callback.RequestCallback;
import app.feed.api.sdk.core.util.JsonUtils;

/**
 * Parses a permission response, attaches the tag on success and forwards it via {@link NativeDataCallback}.
 */
public final class TokenResultHandler extends RequestCallback<String> {

    public final NativeDataCallback callback;
    /**
     * Written into result.token only for successful results; failed results keep whatever token
     * the parser set.
     */
    public final String tag;

    public TokenResultHandler(NativeDataCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSuccess(RequestContext context, RequestResponse<String> response) {
        try {
            PermissionResult result = PermissionFragment.parseResult(JsonUtils.toJsonObject(response.body));
            if (result.isSuccess()) {
                // Overwrites any token parsed from the body, so a null tag clears it.
                result.token = tag;
                if (callback != null) callback.onSuccess(result);
            } else {
                int code = result.code;
                String message = result.message;
                if (TextUtils.isEmpty(message)) message = ErrorCodes.getErrorMessage(code);
                if (callback != null) callback.onError(code, message, result);
            }
        } catch (Throwable t) {
            // Conversion or parse errors, and errors thrown by callback.onSuccess, become code -2
            // with a null result.
            if (callback != null) callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
        }
    }

    @Override
    public void onError(RequestContext context, int errorCode, String errorMessage, Throwable throwable) {
        if (callback != null) callback.onError(errorCode, errorMessage, null);
    }
}
