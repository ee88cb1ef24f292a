/*
 * Abstract base for route tables. Subclasses implement load with a mapping argument. The two put
 * helpers add a RouteSpec either to a concurrent nested map keyed by string or to a concurrent set
 * kept for each class.
 */
package app.nav.core;

import androidx.annotation.RestrictTo;

import com.q.bdo.StringDecoder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class RouteRegistry {

    public abstract void load(Map<?, ?> keyToRouteMapping);

    /**
     * Looks up the inner map under a decoded group key and creates a ConcurrentHashMap when none
     * exists. The value is then stored by key, so a repeated key replaces the earlier spec.
     */
    public void put(String key, RouteSpec value, Map<String, Map<String, RouteSpec>> records) {
        Map<String, RouteSpec> route = records.get(StringDecoder.decode(new byte[]{}, 95));
        if (route == null) {
            records.put(StringDecoder.decode(new byte[]{}, 78), route = new ConcurrentHashMap<>());
        }
        route.put(key, value);
    }

    /**
     * RouteSpec defines no equals, so the set only ignores adding the same instance again.
     */
    public void put(Class<?> key, RouteSpec value, Map<Class<?>, Set<RouteSpec>> records) {
        Set<RouteSpec> route = records.get(key);
        if (route == null) {
            records.put(key, route = Collections.newSetFromMap(new ConcurrentHashMap<RouteSpec, Boolean>()));
        }
        route.add(value);
    }
}
