/*
 * One static mapping from a configured string to a menu target.
 */
package unnamed;

/**
 * Turns a configured menu link into a menu target: a full link (with a scheme) is kept; a bare
 * route name becomes an in-app link ("tuyaSmart://name"), which the menu presenters route.
 */
public class TargetResolver {

    public static String resolve(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return "tuyaSmart://" + url;
    }
}
