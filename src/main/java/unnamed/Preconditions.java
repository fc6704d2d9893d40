/*
 * Static argument checks that return the value they were given, so a check can wrap an expression
 * inline.
 */
package unnamed;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if(null == reference)
            throw new NullPointerException();
        else
            return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if(null == reference) {
            // String.valueOf turns a null errorMessage into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    public static int checkNonNegative(int value) {
        if(value < 0) {
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }
}
