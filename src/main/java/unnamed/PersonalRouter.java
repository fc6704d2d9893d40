/*
 * Turns route names into links under the scheme SchemeRouter last reported, and opens the profile
 * page through SchemeRouter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Links of the personal pages: a route name becomes a link in the app's scheme.
 */
public final class PersonalRouter {

    private PersonalRouter() {
    }

    public static String buildSchemeUri(String route) {
        return SchemeRouter.getLastScheme() + "://" + route;
    }

    public static String getRouteUrl(String route) {
        return buildSchemeUri(route);
    }

    /** Opens the user's own profile page. */
    public static void openPersonalPage(android.app.Activity activity) {
        SchemeRouter.openRequest(SchemeRouter.buildRequest(activity, "personal_info"));
    }

    /** The route name a configured link leads to (its host when it is a full link). */
    public static String buildTarget(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("://")) {
            return Uri.parse(url).getHost();
        }
        return url;
    }
}
