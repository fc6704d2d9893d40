/*
 * Static aliases that pass their arguments unchanged to SchemeRouter. A scheme URI can be opened
 * directly, or a request can be built from it and opened later.
 */
package unnamed;

import android.content.Context;

/**
 * Route helpers under another name; each forwards to SchemeRouter.
 */
public class UrlRouter {

    public static void openScheme(Context context, String uri) {
        SchemeRouter.openScheme(context, uri);
    }

    public static SchemeRouter.PanelRequestBuilder buildRequest(Context context, String uri) {
        return SchemeRouter.buildRequest(context, uri);
    }

    public static void openRequest(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }
}
