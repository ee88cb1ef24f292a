package app.activityresult;

import androidx.lifecycle.Lifecycle;

/**
 * Removes the session's lifecycle observer; posted once the session has finished.
 */
public final class ObserverRemover implements Runnable {
    public final ActivityResultData session;

    @Override
    public final void run() {
        SessionManager session = this.session.session;
        Lifecycle lifecycle = session.request.lifecycle;
        lifecycle.removeObserver(session.lifecycleObserver);
    }

    public ObserverRemover(ActivityResultData arg) {
        session = arg;
    }
}
