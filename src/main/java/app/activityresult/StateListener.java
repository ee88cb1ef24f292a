package app.activityresult;

import androidx.annotation.NonNull;

/**
 * Receives the state of a request when its result is delivered.
 */
public interface StateListener {

    /**
     * @param state 1 or 2 for particular results, 0 otherwise.
     */
    void onRequestState(@NonNull PendingRequest item, int state);
}
