package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.service.SchemeService;

/**
 * Static helpers that forward routing calls to the registered scheme service. Each call fails with
 * a null pointer if that service is not registered.
 */
public class SchemeRouter {


    public static void openScheme(Context context, String uri) {
        // -1 is the flag value used throughout when no flags are given.
        openSchemeWithFlags(context, uri, null, -1);
    }

    public static void openSchemeWithExtras(Context context, String uri, Bundle extras) {
        openSchemeWithFlags(context, uri, extras, -1);
    }

    public static void openSchemeWithFlags(Context context, String uri, Bundle extras, int flags) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.a(context, uri, extras, flags);
    }


    public static void openRequest(SchemeRequest schemeRequest) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.a(schemeRequest);
    }

    public static void route(SchemeRequest schemeRequest) {
        openRequest(schemeRequest);
    }

    public static SchemeRequest buildRequest(Context context, String uri) {
        return buildRequestWithExtras(context, uri, null);
    }

    public static SchemeRequest buildRequestWithExtras(Context context, String uri, Bundle extras) {
        return buildRequestFull(context, uri, extras, -1);
    }

    /**
     * Target stays null on requests built here. A null extras leaves the default empty bundle in
     * place.
     */
    public static SchemeRequest buildRequestFull(Context context, String uri, Bundle extras, int flags) {
        SchemeRequest schemeRequest = new SchemeRequest(context, uri);
        schemeRequest.putExtras(extras);
        schemeRequest.setFlags(flags);
        return schemeRequest;
    }

    public static void openSchemeByName(String name) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        service.a(name);
    }

    public static String getLastScheme() {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        return service.a();
    }

    public static boolean isSchemeSupported(String name) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        return service.b(name);
    }

    public static void sendSchemeEvent(String name) {
        sendSchemeEvent(name, null);
    }

    public static void sendSchemeEvent(String name, Bundle extras) {
        SchemeService service = ServiceManager.getInstance().getService(SchemeService.class.getName());
        // the service always receives a non-null bundle
        service.a(name, extras == null ? new Bundle() : extras);
    }

}
