/*
 * One int constant, read by callers as StringResources.Strings.taste_device_support.
 */
package unnamed;

public final class StringResources {

    public static final class Strings {
        public static final int taste_device_support = 2131823459;
    }
}
