/*
 * Interface for an object that holds a View: it can get and set the view, create one from a
 * context, parent group and DisplayItem, register it, and show it into a group with a Boolean
 * callback.
 */
package app.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.download.model.Callback;
import app.page.state.DisplayItem;

public interface AdViewContainer {
    View getView();

    void setView(View view);

    View createView(Context context, ViewGroup viewGroup, DisplayItem options);

    void registerView(Context context, ViewGroup viewGroup, DisplayItem options);

    void showConsumer(ViewGroup viewGroup, Callback<Boolean> callback);
}
