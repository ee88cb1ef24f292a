// Stand-in for the content SDK's internals (app.sdk.core.internal.lib): the callback of a feed
// request, which hands the answer (a FeedResponse) or an error on.
package app.sdk.core.internal.lib.api;

public interface NativeDataCallback {
    void onError(int code, String message, Object data);

    void onSuccess(Object data);
}
