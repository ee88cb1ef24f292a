/*
 * Handles the string response of a feed request. It parses the body with FeedApi.parseFeedResponse
 * and copies config values from a successful response into the shared SettingsManager values. It
 * then records the outcome with RequestTracker and notifies an optional NativeDataCallback. The
 * request and headers given at construction go into every tracking call, and timing is measured
 * from the inherited startTime. On each path the tracking call comes before the callback call.
 */
package app.feed.api.article;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

import app.feed.api.sdk.core.callback.ErrorCodes;
import app.feed.api.sdk.core.callback.NativeDataCallback;
import app.feed.api.sdk.core.model.FeedResponse;
import app.feed.api.sdk.core.net.RequestContext;
import app.feed.api.sdk.core.net.RequestResponse;
import app.request.callback.RequestCallback;
import app.feed.api.sdk.core.settings.SettingsManager;
import app.feed.api.sdk.core.settings.SettingsValues;
import app.feed.api.sdk.core.tracker.RequestTracker;
import app.feed.api.sdk.core.util.DebugLog;
import app.feed.api.sdk.core.util.JsonUtils;

/**
 * Parses feed responses, applies the returned config to the settings, tracks the request
 * and forwards the result via {@link NativeDataCallback}.
 */
public final class FeedResponseHandler extends RequestCallback<String> {

    public final FeedRequest request;
    /**
     * Raw Map handed unchanged to RequestTracker with each success or failure record.
     */
    public final Map headers;
    public final NativeDataCallback callback;

    public FeedResponseHandler(FeedRequest request, Map headers, NativeDataCallback callback) {
        this.request = request;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RequestContext context, RequestResponse<String> response) {
        // Milliseconds since startTime from the RequestCallback superclass; a request started at
        // 5000 and answered at 5350 gives 350.
        long duration = SystemClock.elapsedRealtime() - startTime;
        // Stays null if conversion or parsing throws, so failure tracking then records no body.
        String body = null;
        try {
            JSONObject json = JsonUtils.toJsonObject(response.body);
            // Passed to parseFeedResponse as true whenever the request uses the cache or forces a
            // refresh.
            boolean isBlock = request.useCache || request.forceRefresh;
            FeedResponse feedResponse = FeedApi.parseFeedResponse(isBlock, json);
            body = feedResponse.body;

            if (feedResponse.isSuccess()) {
                // Overwrites the shared cache key on every successful response, with no check on
                // the new value.
                SettingsManager.getInstance().values.cacheKey = feedResponse.getConfig().cacheKey;
                // Values above -1 replace the stored timeout only when they differ. So 0 is
                // applied, while -1 or lower leaves the setting as it was.
                if (feedResponse.getConfig().cacheTimeout > -1) {
                    SettingsManager settings = SettingsManager.getInstance();
                    int cacheTimeout = feedResponse.getConfig().cacheTimeout;
                    if (cacheTimeout > -1) {
                        SettingsValues values = settings.values;
                        if (values.cacheTimeout != cacheTimeout) {
                            values.cacheTimeout = cacheTimeout;
                        }
                    }
                }
                // maxAge follows the same rule: a returned 600 replaces a stored 300, while -1
                // keeps 300.
                if (feedResponse.getConfig().maxAge > -1) {
                    SettingsManager settings = SettingsManager.getInstance();
                    int maxAge = feedResponse.getConfig().maxAge;
                    if (maxAge > -1) {
                        SettingsValues values = settings.values;
                        if (values.maxAge != maxAge) {
                            values.maxAge = maxAge;
                        }
                    }
                }
                // Any nonzero page size is copied, negative ones included; 0 keeps the current
                // setting.
                if (feedResponse.getConfig().pageSize != 0) {
                    SettingsManager.getInstance().values.pageSize = feedResponse.getConfig().pageSize;
                }
                RequestTracker.trackSuccess(request, duration, body, feedResponse, headers);
                if (callback != null) callback.onSuccess(feedResponse);
            } else {
                int code = feedResponse.code;
                String message = feedResponse.message;
                if (TextUtils.isEmpty(message)) message = ErrorCodes.getErrorMessage(code);
                RequestTracker.trackFailure(request, duration, body, code, message, null, headers);
                if (callback != null) callback.onError(code, message, feedResponse);
            }
        } catch (Throwable t) {
            // Besides parse errors, this also catches exceptions from the settings updates,
            // tracking or callback.onSuccess. It logs them and reports code -2 to both the tracker
            // and the callback.
            DebugLog.error("FeedApi", "callback error", t);
            RequestTracker.trackFailure(request, duration, body, -2,
                    ErrorCodes.getErrorMessage(-2), t, headers);
            if (callback != null) callback.onError(-2, ErrorCodes.getErrorMessage(-2), null);
        }
    }

    @Override
    public void onError(RequestContext context, int errorCode, String errorMessage, Throwable throwable) {
        // Transport failures are timed and tracked with a null body, then forwarded without a
        // result object.
        long duration = SystemClock.elapsedRealtime() - startTime;
        RequestTracker.trackFailure(request, duration, null, errorCode, errorMessage, throwable, headers);
        if (callback != null) callback.onError(errorCode, errorMessage, null);
    }
}
