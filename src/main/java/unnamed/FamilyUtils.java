/*
 * Returns the family service's `b()` value, or 0 when no such service is registered.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

public final class FamilyUtils {

    public static long getFamilyId() {
        AbsFamilyService service = AppServices.getInstance().getService(AbsFamilyService.class.getName());
        return service != null ? service.b() : 0L;
    }

}
