/*
 * A single static blank-text test built on String.trim.
 */
package unnamed;

/**
 * Text checks of the anti-lost manager.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** True for null, empty text and text of only whitespace. */
    public static boolean isBlank(String text) {
        // trim removes characters up to U+0020, so a tab-and-newline string is blank, but a
        // no-break space is not.
        return text == null || text.trim().isEmpty();
    }
}
