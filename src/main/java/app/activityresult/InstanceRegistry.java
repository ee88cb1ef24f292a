package app.activityresult;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import app.nav.core.ComponentRegistry;
import app.nav.core.RouteSpec;
import app.util4.ReflectUtils;

/**
 * Caches plugin instances, strongly or weakly depending on the {@code minLevel} of their
 * {@link RouteSpec}.
 */
public class InstanceRegistry {
    public static final Map<Class<? extends Plugin>, Plugin> instances = new ArrayMap<>();
    public static final Map<Class<? extends Plugin>, WeakReference<Plugin>> weakInstances = new ArrayMap<>();
    public static final Set<Class<? extends Plugin>> singletonClasses = new ArraySet<>();

    static {
        ComponentRegistry.init();
        for (Map.Entry<Object, RouteSpec> entry : ComponentRegistry.routes.entrySet()) {
            if (!entry.getValue().isLoginRequired) {
                continue;
            }
            if (entry.getKey() instanceof String) {
                String key = (String) entry.getKey();
                ComponentRegistry.init();
                RouteSpec info = ComponentRegistry.routes.get(key);
                singletonClasses.add(info != null ? (Class<? extends Plugin>) info.targetClass : null);
            } else {
                singletonClasses.add((Class<? extends Plugin>) entry.getKey());
            }
        }
    }

    public static Plugin getInstance(Class<? extends Plugin> cls) {
        Plugin instance = instances.get(cls);
        if (instance == null && weakInstances.containsKey(cls)) {
            instance = weakInstances.get(cls).get();
        }
        if (instance == null) {
            synchronized (InstanceRegistry.class) {
                instance = instances.get(cls);
                if (instance == null && weakInstances.containsKey(cls)) {
                    instance = weakInstances.get(cls).get();
                }
                if (instance == null) {
                    RouteSpec info;
                    ComponentRegistry.init();
                    if ((info = ComponentRegistry.routes.get(cls)) == null) {
                        String tag = RouteSpec.TAG;
                        info = new RouteSpec(5);
                        info.targetClass = cls;
                        info.provider = null;
                        info.minArgs = 0;
                        info.isLoginRequired = false;
                        info.minLevel = 0;
                        ComponentRegistry.init();
                        ComponentRegistry.routes.put(cls, info);
                    }
                    if (info.provider != null) {
                        instance = (Plugin) info.provider.newInstance(null);
                    }
                    if (instance == null) {
                        instance = ReflectUtils.newInstance(cls);
                    }
                    // 2: cached strongly, 1: cached weakly
                    final int minLevel = info.minLevel;
                    if (minLevel == 2) {
                        instances.put(cls, instance);
                    } else if (minLevel == 1) {
                        weakInstances.put(cls, new WeakReference<>(instance));
                    }
                }
            }
        }
        return instance;
    }

    public static class PriorityComparator implements Comparator {
        @Override
        public int compare(Object ob, Object t1) {
            final Plugin p0 = (Plugin) ob;
            final Plugin p1 = (Plugin) t1;
            ComponentRegistry.init();
            final int level0 = ComponentRegistry.routes.get(p0.getClass()).minArgs;
            ComponentRegistry.init();
            final int level1 = ComponentRegistry.routes.get(p1.getClass()).minArgs;
            return level1 - level0;
        }
    }
}
