package app.activityresult;

import androidx.annotation.NonNull;

public interface Plugin {
    /**
     * Handle a pending request.
     */
    void process(@NonNull PendingRequest request);

    interface Callback {
        void onFinished();
    }
}
