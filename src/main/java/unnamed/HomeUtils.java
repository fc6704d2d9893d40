/*
 * Looks up the family service by class name in the app's service manager on every call, with
 * nothing cached; when the service is found, the result is whatever b() gives.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

/**
 * The family (home) the camera screens work in: the current one of the family service, 0 when no
 * family service is registered.
 */
public class HomeUtils {

    public static long getFamilyId() {
        AbsFamilyService familyService = (AbsFamilyService) AppServices.getServiceManager()
                .findServiceByName(AbsFamilyService.class.getName());
        return familyService == null ? 0 : familyService.b();
    }
}
