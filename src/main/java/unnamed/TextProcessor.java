/*
 * One regex pass behind a fast path, with the compiled Pattern shared by all calls.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Readies a text of the cloud's string tables for use as an app string: the tables are shared with
 * other platforms, whose object placeholder "%@" (or "%1$@") becomes the string placeholder
 * "%s" ("%1$s") that String.format takes. A null text stays null.
 */
public final class TextProcessor {

    private static final Pattern OBJECT_PLACEHOLDER = Pattern.compile("%((\\d+)\\$)?@");

    private TextProcessor() {
    }

    public static String process(String text) {
        // Text without a '%' cannot contain a placeholder, so it skips the regex.
        if (text == null || text.indexOf('%') < 0) {
            return text;
        }
        // $1 is the optional "n$" group and adds nothing when absent, so "%@ of %2$@" becomes "%s
        // of %2$s".
        return OBJECT_PLACEHOLDER.matcher(text).replaceAll("%$1s");
    }
}
