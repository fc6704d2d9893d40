/*
 * Creates a Typeface from font families by calling Typeface's non-public
 * createFromFamiliesWithDefault through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatFamiliesImpl extends TypefaceCompatApi26Impl {

    /**
     * Wraps the argument in a one-element array and invokes the inherited method statically with
     * "sans-serif" and -1 for both ints. Reflection failures are rethrown unchecked.
     */
    @Override
    protected Typeface a(Object families) {
        try {
            Object familiesArray = Array.newInstance(a, 1);
            Array.set(familiesArray, 0, families);
            return (Typeface) g.invoke(null, familiesArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves the overload that takes an array of cls, a String and two ints, then opens it for
     * access.
     */
    @Override
    protected Method f(Class<?> cls) throws NoSuchMethodException {
        final Method create = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(cls, 1).getClass(), String.class,
                Integer.TYPE, Integer.TYPE);
        create.setAccessible(true);
        return create;
    }
}
