/*
 * Reads OEM configuration values from the TangramApiService under the "oem:config" path, returning
 * the caller's default when no service is found.
 */
package unnamed;

import com.tuya.smart.tuyatangramapi.TangramApiService;

import java.util.concurrent.atomic.AtomicReference;

public final class OemConfigs {

    private static AtomicReference<TangramApiService> serviceRef = new AtomicReference<>();

    public static TangramApiService getService() {
        // Looks the service up until it is found once, then reuses it; compareAndSet keeps the
        // first stored instance if two threads race.
        if (serviceRef.get() == null) {
            TangramApiService service = (TangramApiService) AppServices.getServiceManager()
                    .a(TangramApiService.class.getName());
            // A null lookup is not stored, so the next call tries again.
            if (service != null) {
                serviceRef.compareAndSet(null, service);
            }
        }
        return serviceRef.get();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        TangramApiService service = getService();
        if (service != null) {
            return service.path("oem:config").valueBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        TangramApiService service = getService();
        if (service != null) {
            return service.path("oem:config").valueString(key, defaultValue);
        }
        return defaultValue;
    }
}
