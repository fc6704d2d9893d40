/*
 * Reaches the homepage and dashboard services through ServiceManager, looked up by class name.
 * Each call is skipped when its service is not registered.
 */
package unnamed;

import com.tuya.smart.dashboard.api.AbsDashboardService;
import com.tuya.smart.homepage.api.AbsHomepageService;

public class HomeServiceBridge {

    public void refreshHomepage() {
        AbsHomepageService homepageService = ServiceManager.getInstance().getService(AbsHomepageService.class.getName());
        if (homepageService != null) {
            homepageService.notifyHomeChanged();
        }
    }

    /**
     * Forwards location and naming fields to the dashboard service; homeId is not passed on.
     */
    public void createDashboardHome(long homeId, double lon, double lat, String geoName, String name, String locCity, String locCountry) {
        AbsDashboardService dashboardService = ServiceManager.getInstance().getService(AbsDashboardService.class.getName());
        if (dashboardService != null) {
            dashboardService.onHomeLocationSet(lon, lat, geoName, name, locCity, locCountry);
        }
    }
}
