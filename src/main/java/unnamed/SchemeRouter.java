/*
 * Static entry points for scheme navigation. Each fetches the SchemeService from ServiceManager by
 * its class name on every call and delegates to it. The open helpers all go through
 * openSchemeWithFlags with flags -1 and optional extras. The build helpers return a
 * PanelRequestBuilder that callers fill in and later pass to openRequest or route. Name lookup,
 * support checks, the last-scheme query and events go straight to the service.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.service.SchemeService;

public class SchemeRouter {

    /**
     * A request being built: a(key, value) and a(extras)/setExtras add extras, setRequestCode sets
     * the request code (carried as the flags).
     */
    public static class PanelRequestBuilder extends SchemeRequest {

        /**
         * Starts with an empty extras bundle and flags -1, inherited from SchemeRequest.
         */
        public PanelRequestBuilder(Context context, String uri) {
            super(context, uri);
        }

        public PanelRequestBuilder a(String key, String value) {
            putString(key, value);
            return this;
        }

        public PanelRequestBuilder a(Bundle extras) {
            putExtras(extras);
            return this;
        }

        public PanelRequestBuilder setExtras(Bundle extras) {
            putExtras(extras);
            return this;
        }

        public PanelRequestBuilder setRequestCode(int requestCode) {
            setFlags(requestCode);
            return this;
        }

        /**
         * Narrows the return type so a chain keeps the builder methods after putString or
         * putExtras.
         */
        @Override
        public PanelRequestBuilder putString(String key, String val) {
            super.putString(key, val);
            return this;
        }

        @Override
        public PanelRequestBuilder putExtras(Bundle extras) {
            super.putExtras(extras);
            return this;
        }
    }


    /**
     * Flags -1 matches SchemeRequest's default.
     */
    public static void openScheme(Context context, String uri) {
        openSchemeWithFlags(context, uri, null, -1);
    }

    public static void openSchemeWithExtras(Context context, String uri, Bundle extras) {
        openSchemeWithFlags(context, uri, extras, -1);
    }

    /**
     * Opens the uri from the application context.
     */
    public static void openSchemeWithBundle(String uri, Bundle extras) {
        openSchemeWithFlags(null, uri, extras, -1);
    }

    /**
     * The looked-up service is used without a null check, so SchemeService must be registered
     * before any call here.
     */
    public static void openSchemeWithFlags(Context context, String uri, Bundle extras, int flags) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.openScheme(context, uri, extras, flags);
    }


    public static void openRequest(SchemeRequest schemeRequest) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.openRequest(schemeRequest);
    }

    /**
     * Alias for openRequest.
     */
    public static void route(SchemeRequest schemeRequest) {
        openRequest(schemeRequest);
    }

    public static PanelRequestBuilder buildRequest(Context context, String uri) {
        return buildRequestWithExtras(context, uri, null);
    }

    public static PanelRequestBuilder buildRequest(Context context, String uri, Bundle extras) {
        return buildRequestWithExtras(context, uri, extras);
    }

    public static PanelRequestBuilder buildRequestWithExtras(Context context, String uri, Bundle extras) {
        return buildRequestFull(context, uri, extras, -1);
    }

    /**
     * putExtras ignores null, so buildRequest(context, uri) yields an empty bundle. The -1 passed
     * in by buildRequestWithExtras equals the default, leaving flags unchanged.
     */
    public static PanelRequestBuilder buildRequestFull(Context context, String uri, Bundle extras, int flags) {
        PanelRequestBuilder schemeRequest = new PanelRequestBuilder(context, uri);
        schemeRequest.putExtras(extras);
        schemeRequest.setFlags(flags);
        return schemeRequest;
    }

    /**
     * Passes the name to the service's a method as it stands.
     */
    public static void openSchemeByName(String name) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.a(name);
    }

    public static String getLastScheme() {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        return service.getLastScheme();
    }

    /**
     * Looks the service up again on each call; the answer comes from the service alone.
     */
    public static boolean isSchemeSupported(String name) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        return service.isSchemeSupported(name);
    }

    public static void sendSchemeEvent(String name) {
        sendSchemeEvent(name, null);
    }

    public static void sendSchemeEvent(String name, Bundle extras) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        // the service always receives a non-null bundle
        service.sendSchemeEvent(name, extras == null ? new Bundle() : extras);
    }

}
