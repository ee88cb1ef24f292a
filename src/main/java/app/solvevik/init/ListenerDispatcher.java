/*
 * Passes a status change to the status listener held by FontScaleSettings, along with the current
 * source name from ItemService. When no listener is set, the call does nothing.
 */
package app.solvevik.init;

import app.analytics.delegate.FontScaleSettings;
import app.analytics.model.ResultState;
import app.data.repository2.ItemService;

public final class ListenerDispatcher {
    public static final ListenerDispatcher INSTANCE = new ListenerDispatcher();

    private ListenerDispatcher() {}

    /**
     * 状态变更回调
     */
    public final void dispatchStatus(int status, boolean isFirst) {
        // The listener is looked up on every call, so a listener that is set or cleared later
        // takes effect on the next dispatch.
        ResultState listener = FontScaleSettings.getInstance().getStatusListener();
        if (listener != null) {
            listener.onStatusChanged(
                status, ItemService.INSTANCE.getInstance().getSourceName(), isFirst
            );
        }
    }

}
