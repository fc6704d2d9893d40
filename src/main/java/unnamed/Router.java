package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Route helpers under another name; each forwards to SchemeRouter.
 */
public class Router {

    /** A request whose request code travels as its flags. */
    public static class Request extends SchemeRequest {

        public Request(Context context, String uri) {
            super(context, uri);
        }

        public Request setRequestCode(int requestCode) {
            setFlags(requestCode);
            return this;
        }
    }

    public static Request makeRequest(Context context, String uri, Bundle extras) {
        Request request = new Request(context, uri);
        request.putExtras(extras);
        return request;
    }

    public static void openRequest(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }
}
