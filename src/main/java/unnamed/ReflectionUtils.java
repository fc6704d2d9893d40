package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类封装
 *
 */
public final class ReflectionUtils {

    /**
     * @see Class#forName(String)
     */
    private static Method forNameMethod = null;

    /**
     * @see Class#getDeclaredMethod(String, Class[])
     */
    private static Method declaredMethodRef = null;

    /**
     * @see Class#getDeclaredField(String)
     */
    private static Method declaredFieldRef = null;

    static {
        // Looks up the reflective entry points once. If one lookup fails, it and any later ones
        // stay null, and the matching method below throws NoSuchMethodException.
        try {
            //静态初始化
            forNameMethod = Class.class.getDeclaredMethod("forName", new Class[]{String.class});
            declaredMethodRef = Class.class.getDeclaredMethod("getDeclaredMethod", new Class[]{String.class, Class[].class});
            declaredFieldRef = Class.class.getDeclaredMethod("getDeclaredField", new Class[]{String.class});
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * @see Class#forName(String)
     *
     * @param c 类完全限定名
     * @return 返回类对象
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public static Class<?> forName(String c) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (null != forNameMethod) {
            return (Class<?>) forNameMethod.invoke(null, c);
        }

        throw new NoSuchMethodException();
    }

    /**
     * @see Class#getDeclaredField(String)
     *
     * @param c 类对象
     * @param fieldName 属性名称
     * @return 返回属性对象
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public static Field getDeclaredField(Class<?> c, String fieldName) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (null != declaredFieldRef) {
            // Invoked reflectively on the given class, so a missing field surfaces wrapped in
            // InvocationTargetException.
            return (Field) declaredFieldRef.invoke(c, fieldName);
        }

        throw new NoSuchMethodException();
    }

    /**
     * @see Class#getDeclaredMethod(String, Class[])
     *
     * @param c              类对象
     * @param methodName     方法名称
     * @param parameterTypes 方法参数类型
     * @return 返回方法对象
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public static Method getDeclaredMethod(Class<?> c, String methodName, Class<?>... parameterTypes) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (null != declaredMethodRef) {
            // The parameter types array is passed as the single varargs argument of the underlying
            // method.
            return (Method) declaredMethodRef.invoke(c, methodName, parameterTypes);
        }

        throw new NoSuchMethodException();
    }


}
