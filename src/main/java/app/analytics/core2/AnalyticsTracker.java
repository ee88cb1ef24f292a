/*
 * Analytics tracker contract: init takes the Application, and the tracker logs plain or
 * categorized events with parameters, sends raw messages, and takes debug, log-level and sampling
 * settings.
 */
package app.analytics.core2;

import android.app.Application;

import java.util.Map;

public interface AnalyticsTracker {
    void init(Application application);

    void logCustomEvent(String category, String action, String label, Map<String, ? extends Object> params);

    void logEvent(String eventName, Map<String, String> params);

    void send(String message);

    void setDebugMode(int mode);

    void setLogLevel(int level);

    void setSampleRate(int rate);
}
