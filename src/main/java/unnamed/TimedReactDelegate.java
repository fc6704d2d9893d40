/*
 * Loads a panel through a DebugReactNativeHost configured from the activity's extras, and measures
 * startup. A launch dialog is shown while loading. Context initialization reports one duration,
 * and the first layout after it reports another. The dialog is dismissed 100 ms after that layout,
 * or on destroy.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

/**
 * 带耗时统计的rn路由
 *
 */
public class TimedReactDelegate extends ReactDelegate {

    private boolean contextReady = false;
    private LaunchScreenDialog tracker = new LaunchScreenDialog();

    public TimedReactDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public void loadApp(String appKey) {
        tracker.show(activity);
        super.loadApp(appKey);
        // startTime is taken after super.loadApp has already begun starting the app, so both
        // durations are measured from that point.
        long startTime = System.currentTimeMillis();

        getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                contextReady = true;
                StatReporter.reportDuration(activity, startTime, "0", StatReporter.getStatAppSecret());
            }
        });

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The flag makes the layout report fire only once per context initialization.
                if (contextReady) {
                    contextReady = false;
                    StatReporter.reportDuration(activity, startTime, "0", StatReporter.getStatAppKey());
                    if (rootView != null) {
                        rootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                releaseTracker();
                            }
                        }, 100);
                    }
                }
            }
        });
    }

    private void releaseTracker() {
        // tracker is nulled after dismissal, so a later call from onDestroy or the delayed
        // runnable does nothing.
        if (tracker != null) {
            tracker.dismiss(activity);
            tracker = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseTracker();
        super.onDestroy();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // The host is created lazily, once per delegate, from the activity's version, dev-support
        // and extra-package extras.
        if (reactNativeHost == null) {
            reactNativeHost = new DebugReactNativeHost(AppServices.getApplication(), HostConfig.create()
                    .setVersion(ActivityExtras.getVersion(activity))
                    .setDevSupport(ActivityExtras.isDevSupport(activity))
                    .setExtraPackage(ActivityExtras.isExtraPackage(activity)));
        }
        return reactNativeHost;
    }
}
