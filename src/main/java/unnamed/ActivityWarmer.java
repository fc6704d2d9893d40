/*
 * Shared instance that, after register, queues a DynamicResourceIdleHandler on the current
 * thread's message queue for each Activity that is created and not finishing, so
 * DynamicResource.load waits until that queue is idle; the other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import com.tuya.smart.api.start.LauncherApplicationAgent;

/**
 * 动态化预热：Activity 创建后，在主线程空闲时拉取动态资源
 *
 * @see LauncherApplicationAgent
 */
public class ActivityWarmer implements LauncherApplicationAgent.CrossActivityLifecycleCallback {
    private ActivityWarmer() {
    }

    public static ActivityWarmer getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 注册Activity生命周期侦听对象,在空闲的时候进行资源拉取
     */
    public void register() {
        LauncherApplicationAgent.getInstance().a(this);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // A new handler is added for every created Activity, so several loads can be queued, and
        // each handler runs only once.
        if (activity != null && !activity.isFinishing()) {
            // 主线程空闲时预热动态资源
            Looper.myQueue().addIdleHandler(new DynamicResourceIdleHandler());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    static final class Holder {
        private static final ActivityWarmer INSTANCE = new ActivityWarmer();
    }

}
