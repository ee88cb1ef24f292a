/*
 * Describes one ad unit: its ids, raw type, priority, timeout, retry count, region, extras and
 * state, with calls to load, request, show, recycle and destroy it. Through its parents it also
 * decides retries and handles errors, and collects and checks request parameters.
 */
package sdk.ad.base.listener;

import java.util.Map;

import kotlin.Pair;

import app.http.params.RequestBuilder;
import app.http.params.AdState;
import app.http.params.ParamSink;
import app.init.function.TypedBundle;
import app.ui.host.ViewHost;

/**
 * <h2>AdInstance</h2>
 */
public interface AdInstance extends AdStateCallback, ParamSink {

    String getAid();

    String getSlotId();

    String getCode();

    String getRawType();

    int getPriority();

    int getTimeout();

    String getRegion();

    int getRetryCount();

    Map<String, Object> getExtras();

    AdState getState();

    void destroy();

    boolean isReady();

    boolean load(TypedBundle data, AdLoadCallback callback);

    int getStatus();

    void recycle();

    void show();

    boolean request(RequestBuilder container, TypedBundle data, ViewHost viewHost, AdEventCallback callback);

    @kotlin.Deprecated(message = "no")
    Pair<String, String> getAppName();
}
