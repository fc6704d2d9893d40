package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Route helpers under another name; each forwards to SchemeRouter.
 */
public class UrlRouter {

    /** A request whose a(...) methods add extras. */
    public static class UrlRequest extends SchemeRequest {

        public UrlRequest(Context context, String uri) {
            super(context, uri);
        }

        public UrlRequest a(String key, String value) {
            putString(key, value);
            return this;
        }

        public UrlRequest a(Bundle extras) {
            putExtras(extras);
            return this;
        }
    }

    public static void openScheme(Context context, String uri) {
        SchemeRouter.openScheme(context, uri);
    }

    public static UrlRequest buildRequest(Context context, String uri) {
        return new UrlRequest(context, uri);
    }

    public static void openRequest(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }
}
