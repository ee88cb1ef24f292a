/*
 * Contract for tracking named events with properties, plus a flush call.
 */
package app.event;

import java.util.Map;

public interface EventTracker {

    void flush();

    void track(String eventName, Map<String, ?> properties);

}
