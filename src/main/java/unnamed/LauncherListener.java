package unnamed;

import android.app.Activity;

import com.tuya.smart.api.start.LauncherApplicationAgent;

/**
 * Follows, through the launcher agent, which activity is in front (AppExiter.getCurrentActivity).
 */
public class LauncherListener implements LauncherApplicationAgent.CrossActivityLifecycleCallback {
    @Override
    public void a(Activity activity) {
    }

    @Override
    public void b(Activity activity) {
        AppExiter.setCurrent(activity);
    }

    @Override
    public void c(Activity activity) {
    }

    @Override
    public void d(Activity activity) {
        AppExiter.remove(activity);
    }
}
