package app.tracking.api;

import app.model.DeviceHeaders;

import java.util.Map;

public interface EventTracker {

    DeviceHeaders getConfig();

    void logEvent(String name, Map<String, String> params);

    void logMessage(int level, String channel, String message);
}
