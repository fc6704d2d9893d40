/*
 * Looks up AbsHomepageService by class name and tells it the rooms changed; if no service is
 * registered, the call does nothing.
 */
package unnamed;

import com.tuya.smart.homepage.api.AbsHomepageService;

public final class HomepageServiceHelper {

    public static void refreshHomepage() {
        AbsHomepageService homepageService = ServiceManager.getInstance().getService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            homepageService.notifyRoomsChanged();
        }
    }
}
