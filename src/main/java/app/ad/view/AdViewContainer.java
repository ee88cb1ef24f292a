package app.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.download.model.Callback;
import sdk.ads.core.api.view.model.ViewOptions;

public interface AdViewContainer {
    View getView();

    void setView(View view);

    View createView(Context context, ViewGroup viewGroup, ViewOptions options);

    void registerView(Context context, ViewGroup viewGroup, ViewOptions options);

    void showConsumer(ViewGroup viewGroup, Callback<Boolean> callback);
}
