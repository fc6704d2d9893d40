/*
 * Triggers InvitationMessageHandler.checkLogin whenever an activity resumes, through one shared
 * watcher that register hands to LauncherApplicationAgent. With a real activity, the check is
 * posted to that activity's decor view, so it runs later from the main thread's queue rather than
 * inside the resume callback. With a null activity, it runs at once. Create, pause and destroy
 * events are ignored.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.api.start.LauncherApplicationAgent;

public class ActivityLifecycleWatcher implements LauncherApplicationAgent.CrossActivityLifecycleCallback {


    private ActivityLifecycleWatcher() {
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class loading
     * guarantees there is only one.
     */
    static final class SingletonHolder {
        private static final ActivityLifecycleWatcher INSTANCE = new ActivityLifecycleWatcher();
    }

    public static ActivityLifecycleWatcher getInstance() {
        return ActivityLifecycleWatcher.SingletonHolder.INSTANCE;
    }

    public void register() {
        LauncherApplicationAgent.getInstance().a(this);
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            postRefresh(activity);
        } else {
            InvitationMessageHandler.getInstance().checkLogin();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * posts the check to the activity's decor view
     */
    private void postRefresh(Activity activity) {
        if (activity != null) {
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    InvitationMessageHandler.getInstance().checkLogin();
                }
            });

        }
    }
}
