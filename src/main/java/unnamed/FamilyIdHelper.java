/*
 * Returns the id the family service gives when that service is registered, else 0.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

public class FamilyIdHelper {
    public static long getFamilyId() {

        AbsFamilyService absFamilyService = AppServices.getServiceManager().getService(AbsFamilyService.class.getName());
        if (absFamilyService != null) {
            return absFamilyService.b();
        }
        return 0;
    }

}
