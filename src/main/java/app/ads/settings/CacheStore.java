package app.ads.settings;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;

import app.ads.core.task.CacheState;

/**
 * <h2>CacheStore</h2>
 */
public final class CacheStore {
    
    private final CacheState<Map<String, String>> cache = new CacheState<>(true, CacheState.Mode.Default);

    private long lastUpdate;

    /**
     * Get data flow
     * @return Flow
     */
    public final Flow<Map<String, String>> getDataFlow() {
        return cache.getObservable().getFlow();
    }

    /**
     * Get a copy of the data, or null if there is none or it failed
     * @return Map
     */
    public final synchronized Map<String, String> getData() {
        Map map = null;
        // Java cannot unwrap Kotlin's Result: the cache hands over its successful value
        Map data = cache.getSuccessValue();
        if (data != null) {
            map = MapsKt.toMap(data);
        }
        return map;
    }

    /**
     * Set last update
     * @param lastUpdate last update
     */
    public final void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Get last update
     * @return long
     */
    public final long getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Set data
     * @param data data
     */
    public final synchronized void setData(Map<String, String> data) {
        if (data != null) {
            cache.set(MapsKt.toMap(data));
        } else {
            cache.set(null);
        }
    }
}
