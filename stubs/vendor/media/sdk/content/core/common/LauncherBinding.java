// Stand-in for the content SDK (vendor.media.sdk.content): a reflective call of an optional class's static method.
package vendor.media.sdk.content.core.common;

import java.lang.reflect.Method;

public class LauncherBinding {
    private final Class<?> type;
    private Method method;
    public Object target;

    private LauncherBinding(Class<?> type) {
        this.type = type;
    }

    public static LauncherBinding forName(String name) throws ClassNotFoundException {
        return new LauncherBinding(Class.forName(name));
    }

    public Method getMethod(String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        method = type.getMethod(name, parameterTypes);
        return method;
    }

    public Object invoke(Object target, Object[] args) throws Exception {
        return method.invoke(target, args);
    }
}
