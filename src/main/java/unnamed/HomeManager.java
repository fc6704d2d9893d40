/*
 * Eagerly created singleton whose getCurrentHomeId looks the family service up on every call, so a
 * service registered later is still found. With no service it returns 0 without calling b.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

/**
 * The current home as the pairing screens read it: the family service's current home (0 when
 * there is no family service or no home).
 */
public final class HomeManager {
    private static final HomeManager INSTANCE = new HomeManager();

    public static HomeManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentHomeId() {
        AbsFamilyService service = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        return service == null ? 0 : service.b();
    }
}
