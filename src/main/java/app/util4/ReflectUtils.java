/*
 * Makes objects through their no-argument constructor, even a private one, since setAccessible
 * lifts the access check.
 */
package app.util4;

import java.lang.reflect.Constructor;

/** Creates plugin instances through their no-argument constructor. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing constructor or any other reflection failure surfaces as an unchecked
            // exception, with its cause kept.
            throw new IllegalStateException(e);
        }
    }
}
