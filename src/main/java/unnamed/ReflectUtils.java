/*
 * Thin static wrappers over Class.forName, getDeclaredMethod and getDeclaredField. Each passes its
 * checked exception straight to the caller.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection lookups.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Method getDeclaredMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        // Finds only methods declared on this class itself, not inherited ones, and needs the
        // exact parameter types.
        return clazz.getDeclaredMethod(name, parameterTypes);
    }

    public static Field getDeclaredField(Class<?> clazz, String name) throws NoSuchFieldException {
        return clazz.getDeclaredField(name);
    }
}
