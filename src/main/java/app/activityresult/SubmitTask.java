package app.activityresult;

import app.util4.ThreadUtils;

/**
 * Submits the delivery of a request to the shared executor.
 */
public final class SubmitTask implements Runnable {
    public final PendingRequest request;

    @Override
    public final void run() {
        ThreadUtils.executor.submit(new DeliveryRunnable(request));
    }

    public SubmitTask(PendingRequest arg) {
        request = arg;
    }
}
