/*
 * Defines one callback that performs an action using a supplied Android Context.
 */
package app.alarm.listener;

import android.content.Context;

public interface ContextHandler {
    void handle(Context context);
}
