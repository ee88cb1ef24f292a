// Stand-in for AndroidAutoSize (me.jessyan.autosize): the activities left unadapted.
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelled = new HashSet<>();

    ExternalAdaptManager() {
    }

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        cancelled.add(activityClass.getName());
        return this;
    }

    synchronized boolean isCancelled(Class<?> activityClass) {
        return cancelled.contains(activityClass.getName());
    }
}
