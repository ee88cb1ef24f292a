/*
 * Contract for a three-step display flow: three LayerConfig getters, a prepare call taking a
 * context and a ParcelItem, and three show methods that each draw into a given ViewGroup and
 * report a Boolean through the callback.
 */
package app.cleaner.prompt;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.download.model.Callback;
import app.model2.LayerConfig;
import app.model2.ParcelItem;

public interface Launcher {

    LayerConfig getPrimary();
    LayerConfig getSecondary();
    LayerConfig getTertiary();

    void prepare(Context context, ParcelItem item);

    void showFirst(FragmentActivity context, ViewGroup indicatorView, Callback<Boolean> callback);
    void showSecond(FragmentActivity context, ViewGroup sheetView, Callback<Boolean> callback);
    void showThird(FragmentActivity model, ViewGroup syncGestureManager, Callback<Boolean> callback);

}
