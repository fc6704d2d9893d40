/*
 * Holds one process-wide family id, created on the first getInstance call. The constructor seeds
 * it from the registered family service's b() when that service is found and leaves it at 0
 * otherwise; setFamilyId overwrites it.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

/**
 * Record the id of the family that each operation needs to target
 */
public class FamilyIdHolder {
    private static FamilyIdHolder sInstance;
    private long familyId;

    private FamilyIdHolder(){
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if(familyService!=null){
            familyId = familyService.b();
        }
    }

    public static FamilyIdHolder getInstance() {
        if (sInstance == null) {
            sInstance = new FamilyIdHolder();
        }
        return sInstance;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }
}
