/*
 * Declares one callback that receives an event name together with a map of named parameter values.
 */
package app.analytics.dispatch;

import java.util.Map;

public interface EventTracker {
    void trackEvent(String eventName, Map<String, Object> parameters);
}
