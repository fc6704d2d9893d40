/*
 * Builds message-centre routes by putting the scheme that SchemeRouter last recorded in front of a
 * path.
 */
package unnamed;

/**
 * Routes of the message centre's pages, under the app's scheme.
 */
public final class MessageRouteUtil {

    private MessageRouteUtil() {
    }

    /** "scheme://path" for a page of the message centre. */
    public static String buildRoute(String path) {
        // The scheme is read on each call, e.g. path "list" becomes that scheme followed by
        // "://list".
        return SchemeRouter.getLastScheme() + "://" + path;
    }
}
