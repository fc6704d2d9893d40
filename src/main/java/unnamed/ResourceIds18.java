/*
 * Two string resource ids kept as plain ints, for Context.getString.
 */
package unnamed;

public final class ResourceIds18 {

    public static final class StringIds {
        public static final int device_has_unbinded = 2131821453;
        public static final int taste_device_support = 2131823459;
    }
}
