/*
 * String.format fills the template using the default locale, and a specifier without a matching
 * argument throws.
 */
package unnamed;

/**
 * Small shared helpers of the app.
 */
public class CommonUtil {

    /** Fills a format template (e.g. a string resource with %s) with the values. */
    public static String formatString(String template, Object... args) {
        return String.format(template, args);
    }
}
