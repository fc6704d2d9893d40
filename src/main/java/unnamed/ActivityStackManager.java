/*
 * Tracks created activities and whether any activity of the app is started. `register` must be
 * called once with the Application before the list or `appVisible` is used. The lifecycle
 * callbacks put each created activity at the front of a capped list and drop it when it is
 * destroyed. They count starts against stops to set `appVisible`.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 1. 集中收集 activity 入栈出栈信息
 * 2. 判断用户是否切换到了后台
 */
public class ActivityStackManager {

    /**
     * Single instance, created eagerly; the private constructor keeps it the only one.
     */
    public static final ActivityStackManager instance = new ActivityStackManager();

    /**
     * Newest first, with at most 100 entries. It is null until `register` runs, and the callbacks
     * that use it are registered only after it is assigned.
     */
    private LinkedList<Activity> activities = null;


    private ActivityStackManager() {

    }

    public void register(Application application) {
        activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private int startedCount = 0;
            private boolean changingConfigs = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.addFirst(activity);
                // On the 101st creation, the oldest activity is dropped from the end.
                if (activities.size() > 100) {
                    activities.removeLast();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;

                if (startedCount == 1 && !changingConfigs) {
                    appVisible = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // `changingConfigs` is set only here. When a configuration change stops the last
                // started activity, the count reaches 0 but `appVisible` stays true. The restart
                // then brings the count back to 1 without touching it.
                changingConfigs = activity.isChangingConfigurations();
                startedCount--;

                if (startedCount == 0 && !changingConfigs) {
                    appVisible = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private boolean appVisible = false;

    /**
     * 是否应用在前台
     */
    public boolean isAppVisible() {
        return appVisible;
    }

}
