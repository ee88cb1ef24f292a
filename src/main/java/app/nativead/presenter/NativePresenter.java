/*
 * Turns a feed response delivered through NativeDataCallback into calls on the
 * DPNativeDataListener given at construction. On success, each Article is wrapped in a
 * NativeDataImpl that also gets the widget params, and the list is passed to the listener. On
 * error, the code and message are logged and forwarded. The error path and the non-empty success
 * path clear loader.loading. An empty article list is reported as error -3 and leaves the flag as
 * it was.
 */
package app.nativead.presenter;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

import app.util2.StringHelper;
import app.sdk.core.internal.lib.api.ErrorCodes;
import app.sdk.core.internal.lib.api.NativeDataCallback;
import app.sdk.core.internal.lib.log.DebugLog;
import app.sdk.core.internal.lib.model.Article;
import app.sdk.core.internal.lib.response.FeedResponse;

public class NativePresenter implements NativeDataCallback {
    public final RuleException loader;
    public final IDPNativeData.DPNativeDataListener listener;
    public final DPWidgetNewsParams params;

    public NativePresenter(RuleException loader, IDPNativeData.DPNativeDataListener listener, DPWidgetNewsParams params) {
        this.loader = loader;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onError(int code, String message, @Nullable Object data) {
        FeedResponse response = (FeedResponse) data;
        StringHelper.appendAndLog(message,
                StringHelper.newBuilder("native data error: ", code, ", "), "NativePresenter", null);
        // The flag is cleared before the listener runs, so the listener already sees loading as
        // false.
        loader.loading = false;
        listener.onDPError(code, message);
    }

    @Override
    public void onSuccess(Object data) {
        FeedResponse response = (FeedResponse) data;
        List<Article> list = response.getArticles();
        DebugLog.d("NativePresenter", "native data response: " + list.size(), null);
        // An empty list counts as an error: code -3, with the message looked up in ErrorCodes.
        if (list.size() == 0) {
            listener.onDPError(-3, ErrorCodes.getMessage(-3));
        } else {
            loader.loading = false;
            // Sized to the article count, with one NativeDataImpl per Article in the same order.
            // Each gets the channel category and the full params object.
            ArrayList<IDPNativeData> listInner = new ArrayList<>(list.size());
            for (Article item : list) {
                listInner.add(new NativeDataImpl(item, params.mChannelCategory, params));
            }
            listener.onDPNativeDataLoad(listInner);
        }
    }
}
