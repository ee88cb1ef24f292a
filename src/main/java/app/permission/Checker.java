/*
 * Seven boolean checks, each answered for a Context; nothing here orders them or ties one to
 * another.
 */
package app.permission;

import android.content.Context;

public interface Checker {

    boolean isGranted(Context context);
    boolean isEnabled(Context context);
    boolean isVisible(Context context);
    boolean isSupported(Context context);
    boolean isReady(Context context);
    boolean isInstalled(Context context);
    boolean isBlocked(Context context);

}
