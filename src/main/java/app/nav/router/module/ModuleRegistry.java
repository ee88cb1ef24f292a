/*
 * Looks up the services filed under one interface in ComponentRegistry's service table, filters
 * them by the Options query and ranks them by priority. get returns the first entry of getAll's
 * list, and every other list or single lookup delegates to those two. instanceOf reuses or builds
 * each service and, depending on the spec's minLevel, keeps it strongly, weakly or not at all in
 * caches shared by every ModuleRegistry.
 */
package app.nav.router.module;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.base.framework.AppContextHolder;
import app.nav.core.ComponentRegistry;
import app.nav.core.RouteSpec;

/**
 * The services filed under one interface in the service table, highest priority first, made by
 * their factories. minLevel 2 keeps an instance, 1 keeps it weakly, 0 makes a new one each time.
 * {@link #options} narrows the query to one alias.
 */
public class ModuleRegistry<T> {
    /**
     * Keyed by target class rather than by interface, so two registries naming the same
     * implementation share one cached instance.
     */
    private static final Map<Class<?>, Object> strong = new ConcurrentHashMap<>();
    private static final Map<Class<?>, WeakReference<Object>> weak = new ConcurrentHashMap<>();

    private final Class<T> function;

    /** The query: an empty alias takes every service. */
    public final Options options = new Options();

    /** The same query, as some callers name it. */
    public final Options instance = options;

    public ModuleRegistry(Class<T> function) {
        this.function = function;
    }

    public static final class Options {
        public String alias = "";
        public String name = "";
        public String tag = "";

        /**
         * The first non-empty value of alias, name and tag wins: with alias empty, name "a" and
         * tag "b", the query is "a".
         */
        String wanted() {
            if (alias != null && !alias.isEmpty()) return alias;
            if (name != null && !name.isEmpty()) return name;
            return tag == null ? "" : tag;
        }
    }

    /** Every matching service. */
    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        ComponentRegistry.init();
        Set<RouteSpec> specs = ComponentRegistry.services.get(function);
        ArrayList<T> result = new ArrayList<>();
        if (specs == null) {
            return result;
        }
        List<RouteSpec> sorted = new ArrayList<>(specs);
        // Descending order: priorities 1, 5 and 3 come out as 5, 3, 1.
        Collections.sort(sorted, (a, b) -> b.priority - a.priority);
        String wanted = options.wanted();
        for (RouteSpec spec : sorted) {
            if (!wanted.isEmpty() && !wanted.equals(spec.alias)) {
                continue;
            }
            // Every match is built or fetched, even when get only wants the first one.
            Object service = instanceOf(spec);
            // Also drops the null left by a failed constructor, since isInstance(null) is false.
            if (function.isInstance(service)) {
                result.add((T) service);
            }
        }
        return result;
    }

    public List<T> all() {
        return getAll();
    }

    public List<T> parse() {
        return getAll();
    }

    /** The first matching service, or null. */
    @Nullable
    public T get() {
        List<T> all = getAll();
        return all.isEmpty() ? null : all.get(0);
    }

    @Nullable
    public T loadFirst() {
        return get();
    }

    @Nullable
    public T navigation() {
        return get();
    }

    @Nullable
    public T resolve() {
        return get();
    }

    private static Object instanceOf(RouteSpec spec) {
        Class<?> type = spec.targetClass;
        Object service = strong.get(type);
        // A weak entry whose service was collected yields null here, so a new service is built and
        // the entry is replaced.
        if (service == null && weak.containsKey(type)) {
            service = weak.get(type).get();
        }
        if (service != null) {
            return service;
        }
        if (spec.provider != null) {
            service = spec.provider.newInstance(AppContextHolder.getApplication());
        } else {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        // Any other minLevel caches nothing, so a new service is made on each lookup.
        if (spec.minLevel == 2) {
            strong.put(type, service);
        } else if (spec.minLevel == 1) {
            weak.put(type, new WeakReference<>(service));
        }
        return service;
    }
}
