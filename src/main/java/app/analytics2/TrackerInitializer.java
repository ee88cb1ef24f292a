/*
 * Takes the Application in init and tracks named events with a HashMap of string parameters.
 */
package app.analytics2;

import android.app.Application;

import java.util.HashMap;

public interface TrackerInitializer {
    void init(Application application);

    void trackEvent(String eventName, HashMap<String, String> params);
}
