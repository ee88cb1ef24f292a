package app.ad.view.window;

import android.app.Activity;
import android.view.ViewGroup;

public interface WindowHost {
    void close();

    boolean canHandle(Object message);

    Activity getActivity();

    ViewGroup getParent();

    void setData(Object data);
}
