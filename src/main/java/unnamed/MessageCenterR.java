/*
 * Generated resource id constant for the message centre's failure string.
 */
package unnamed;

public final class MessageCenterR {

    public static final class string {
        public static final int fail = 2131821589;
    }
}
