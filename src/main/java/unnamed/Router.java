/*
 * Holds no state. makeRequest returns SchemeRouter's builder for the caller to finish, and
 * openRequest passes a built request straight on.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Route helpers under another name; each forwards to SchemeRouter.
 */
public class Router {

    public static SchemeRouter.PanelRequestBuilder makeRequest(Context context, String uri, Bundle extras) {
        return SchemeRouter.buildRequestWithExtras(context, uri, extras);
    }

    public static void openRequest(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }
}
