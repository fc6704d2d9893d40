/*
 * Every method is a stateless one-line hand-off to SchemeRouter, so what happens on a bad or null
 * uri or request is whatever SchemeRouter does.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Route helpers under another name; each forwards to SchemeRouter.
 */
public class ActivityRouter {

    public static void openScheme(Context context, String uri) {
        SchemeRouter.openScheme(context, uri);
    }

    public static void openSchemeWithExtras(Context context, String uri, Bundle extras) {
        SchemeRouter.openSchemeWithExtras(context, uri, extras);
    }

    public static void openSchemeByName(String name) {
        SchemeRouter.openSchemeByName(name);
    }

    public static SchemeRequest buildRequest(Context context, String uri) {
        return SchemeRouter.buildRequest(context, uri);
    }

    /**
     * Same as buildRequest but carries extras, so it forwards to buildRequestWithExtras.
     */
    public static SchemeRequest build(Context context, String uri, Bundle extras) {
        return SchemeRouter.buildRequestWithExtras(context, uri, extras);
    }

    public static void openRequest(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }

    /**
     * Identical to openRequest; both names reach the same SchemeRouter method.
     */
    public static void route(SchemeRequest request) {
        SchemeRouter.openRequest(request);
    }
}
