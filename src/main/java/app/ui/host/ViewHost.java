/*
 * Contract for a view host: its Activity, parent container, event handling and closing.
 */
package app.ui.host;

import android.app.Activity;
import android.view.ViewGroup;

public interface ViewHost {
    Activity getActivity();

    ViewGroup getParent();

    boolean consumeEvent(Object event);

    void postEvent(Object event);

    void close();
}
