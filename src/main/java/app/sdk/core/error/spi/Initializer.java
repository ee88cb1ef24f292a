/*
 * Contract for application startup hooks that expose a priority and run at attach and create.
 */
package app.sdk.core.error.spi;

import android.app.Application;
import android.content.Context;

public interface Initializer {
    int getPriority();

    void onAppAttach(Application application, boolean visible);

    void onAppCreate(Application application, Context context, boolean visible);
}
