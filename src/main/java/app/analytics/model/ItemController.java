/*
 * Controls items built from LoadRequest and EventPayload values: create, resume and destroy hooks,
 * Context-based open, show, refresh, hide and remove actions, a label, integer-keyed boolean flags
 * and a status update.
 */
package app.analytics.model;

import android.content.Context;

import app.stream.state.LoadRequest;

public interface ItemController {
    String getLabel();

    void hideItem(Context context, EventPayload eventPayload);

    void onCreate();

    void onDestroy();

    void onResume();

    void openItem(Context context, LoadRequest loadRequest);

    void refreshItem(Context context, LoadRequest loadRequest);

    void removeItem(Context context, EventPayload eventPayload);

    void setFlag(int flag, boolean value);

    void showItem(Context context, LoadRequest loadRequest);

    void updateStatus(int status, boolean enabled, boolean visible);
}
