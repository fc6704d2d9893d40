/*
 * Adds each created activity to AppExiter and takes it out when it is destroyed; every other
 * lifecycle event is ignored. These callbacks run only after they are registered with the
 * Application. They never call AppExiter.setCurrent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the list of open activities the app closes on exit (AppExiter).
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only activities created after registration reach this call. Any created earlier never
        // enter the list, and exit will not finish them.
        AppExiter.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This also prunes any entries whose activity has already been collected.
        AppExiter.remove(activity);
    }
}
