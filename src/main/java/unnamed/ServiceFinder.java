/*
 * Static forwards with no state of their own: the registry methods go to
 * ServiceManager.getInstance(), and the application and launcher agent come from AppServices.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.api.start.LauncherApplicationAgent;

/**
 * Static shortcuts to the service registry and launcher agent, as AppServices.
 */
public class ServiceFinder {

    public static ServiceManager getInstance() {
        return ServiceManager.getInstance();
    }

    public static ServiceManager getServiceManager() {
        return ServiceManager.getInstance();
    }

    /**
     * T is inferred from the assignment at the call site, so callers write no cast.
     */
    public static <T extends Service2> T getService(String name) {
        return ServiceManager.getInstance().getService(name);
    }

    public static Application getApplication() {
        return AppServices.getApplication();
    }

    public static LauncherApplicationAgent getLauncherAgent() {
        return AppServices.getLauncherAgent();
    }
}
