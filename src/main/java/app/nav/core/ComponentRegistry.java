package app.nav.core;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's route tables, loaded from the generated loaders of the host (com.didi.drouter.loader.host:
 * RouterLoader for page paths, InterceptorLoader for interceptors, ServiceLoader for services).
 * A table that is absent is skipped.
 */
public final class ComponentRegistry {
    private static final String LOADERS = "com.didi.drouter.loader.host.";

    /** Interceptor specs, by class (or name). */
    public static final Map<Object, RouteSpec> routes = new ConcurrentHashMap<>();

    /** Page specs, by path. */
    public static final Map<String, Object> routers = new ConcurrentHashMap<>();

    /** Service specs, by the interface they are filed under. */
    public static final Map<Class<?>, Set<RouteSpec>> services = new ConcurrentHashMap<>();

    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();
    private static volatile boolean initialized;

    private ComponentRegistry() {
    }

    /**
     * Loads the tables once for the app module of the given name. The app is one module, the host,
     * whose tables are the ones loaded; {@code async} is accepted as the callers pass it, the tables
     * are small and load at once.
     */
    public static synchronized void setFlag(String app, boolean async) {
        if (!loaded.add(app) || initialized) {
            return;
        }
        load("RouterLoader", routers);
        load("InterceptorLoader", routes);
        load("ServiceLoader", services);
        initialized = true;
    }

    /** Makes sure the tables are loaded. */
    public static void init() {
        if (!initialized) {
            setFlag(LOADERS, false);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void load(String name, Map map) {
        try {
            RouteRegistry loader = (RouteRegistry) Class.forName(LOADERS + name).getDeclaredConstructor().newInstance();
            loader.load(map);
        } catch (ClassNotFoundException e) {
            // this table is not generated for the app
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
