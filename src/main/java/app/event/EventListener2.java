/*
 * Callback pair fired when an event starts and ends, each given category, action, label and
 * extras.
 */
package app.event;

import java.util.Map;

public interface EventListener2 {
    void onEventStart(String category, String action, String label, Map<String, Object> extras);

    void onEventEnd(String category, String action, String label, Map<String, Object> extras);
}
