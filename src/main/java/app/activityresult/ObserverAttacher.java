package app.activityresult;

/** Ends a session when the lifecycle of its request is destroyed (posted to the main thread). */
public final class ObserverAttacher implements Runnable {
    private final SessionManager session;
    private final PendingRequest request;

    public ObserverAttacher(SessionManager session, PendingRequest request) {
        this.session = session;
        this.request = request;
    }

    @Override
    public void run() {
        request.lifecycle.addObserver(session.lifecycleObserver);
    }
}
