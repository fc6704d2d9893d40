/*
 * Null-tolerant equality and hashing helpers. They use java.util.Objects on API 19 and later, and
 * equivalent hand-written code before that.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectUtil {

    public static boolean equalsSafe(Object o1, Object o2) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.equals(o1, o2);
        } else {
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
    }

    public static int hashAll(Object... values) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(values);
        } else {
            // Objects.hash returns Arrays.hashCode of its arguments, so both branches give the
            // same value.
            return Arrays.hashCode(values);
        }
    }
}
