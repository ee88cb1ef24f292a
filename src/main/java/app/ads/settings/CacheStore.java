package app.ads.settings;

import java.util.Map;

import kotlin.Result;
import kotlin.collections.MapsKt__MapsKt;

import kotlinx.coroutines.flow.Flow;

import app.ads.core.task.CacheState;

/**
 * <h2>CacheStore</h2>
 */
public final class CacheStore {
    
    private final CacheState<Map<String, String>> cache = new CacheState<>(false, null, 3, null);

    private long lastUpdate;

    /**
     * Get data flow
     * @return Flow
     */
    public final Flow<Map<String, String>> getDataFlow() {
        return cache.getFlowHolder().asFlow();
    }

    /**
     * Get a copy of the data, or null if there is none or it failed
     * @return Map
     */
    public final synchronized Map<String, String> getData() {
        Result<Map<String, String>> result = cache.getResult();
        Map map = null;
        if (result != null && !Result.isFailure_impl(result.unbox_impl())) {
            Object value = result.unbox_impl();
            Map data = (Map) (Result.isFailure_impl(value) ? null : value);
            if (data != null) {
                map = MapsKt__MapsKt.toMap(data);
            }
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
            cache.setValue(MapsKt__MapsKt.toMap(data));
        } else {
            cache.setValue(null);
        }
    }
}
