/*
 * Lazily created singleton that looks up the family service once, in its constructor, and answers
 * home queries through it. It returns 0 or null when that lookup found nothing.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.api.ITuyaHome;

@Deprecated
public class HomeServiceHolder {

    private static HomeServiceHolder instance;

    private AbsFamilyService familyService;

    private HomeServiceHolder() {
        // The lookup runs only once, so if it returned null this instance keeps null for its
        // lifetime.
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
    }

    public static HomeServiceHolder getInstance() {
        if (instance == null) {
            instance = new HomeServiceHolder();
        }
        return instance;
    }

    public long getHomeId() {
        if (familyService != null) {
            return familyService.b();
        }
        return 0;
    }

    @Deprecated
    public ITuyaHome getHome(){
        if(familyService!=null){
            return familyService.getCurrentHome();
        }
        return null;
    }

}
