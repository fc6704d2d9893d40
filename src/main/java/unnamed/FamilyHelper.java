/*
 * Returns the value of the family service's b(), or 0 when ServiceManager has no such service. The
 * service is cached once found; while it is missing, every call repeats the lookup.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

public final class FamilyHelper {
    private static AbsFamilyService familyService;

    public static long getFamilyId() {
        if (familyService == null) {
            Object obj = ServiceManager.getInstance()
                    .getService(AbsFamilyService.class.getName());
            familyService = (AbsFamilyService) obj;
        }
        return familyService != null ? familyService.b() : 0L;
    }
}
