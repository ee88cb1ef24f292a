package app.crash.core.runtime;

import android.content.Context;

/** Checks the app's state for the crash context, with the context and options it is made with. */
public final class StateChecker {
    public final Context context;
    public final CheckerOptions options;

    public StateChecker(Context context, CheckerOptions options) {
        this.context = context;
        this.options = options;
    }
}
