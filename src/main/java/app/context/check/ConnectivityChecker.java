/*
 * Contract for checking, with a Context, whether an action is allowed or available.
 */
package app.context.check;

import android.content.Context;

public interface ConnectivityChecker {
    boolean checkAllowed(Context context, boolean flag);

    boolean isAvailable(Context context);
}
