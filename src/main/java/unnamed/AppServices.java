/*
 * Static shortcuts. getServiceManager and getInstance both return ServiceManager's global
 * instance, and getService looks a service up by name through it. The application and the launcher
 * agent come from LauncherApplicationAgent's singleton.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.api.start.LauncherApplicationAgent;

public class AppServices {
    public static ServiceManager getServiceManager() {
        return ServiceManager.getInstance();
    }

    public static ServiceManager getInstance() {
        return ServiceManager.getInstance();
    }

    public static <T extends Service2> T getService(String name) {
        return ServiceManager.getInstance().getService(name);
    }

    public static Application getApplication() {
        return LauncherApplicationAgent.getInstance().getApplication();
    }

    public static LauncherApplicationAgent getLauncherAgent() {
        return LauncherApplicationAgent.getInstance();
    }

}
