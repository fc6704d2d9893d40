/*
 * Tells AppExiter which activity was resumed and removes each destroyed one; creation and pause
 * need no action.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.api.start.LauncherApplicationAgent;

/**
 * Follows, through the launcher agent, which activity is in front (AppExiter.getCurrentActivity).
 */
public class LauncherListener implements LauncherApplicationAgent.CrossActivityLifecycleCallback {
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppExiter.setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppExiter.remove(activity);
    }
}
