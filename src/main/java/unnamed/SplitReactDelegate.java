/*
 * Runs a panel on a preloaded base-bundle host. onCreate starts preloading the next host, and
 * getReactNativeHost takes a ready handle on first use. loadApp loads the panel's business bundle
 * into the existing context on the JS thread, then starts the app on the UI thread. A launch
 * dialog covers the screen until the first layout after start, and onDestroy returns the bundle id
 * for reuse.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class SplitReactDelegate extends ReactDelegate {

    /**
     * -1 means no handle has been taken, so onDestroy releases nothing.
     */
    private int bundleId = -1;
    private boolean awaitingLayout;
    private LaunchScreenDialog tracker = new LaunchScreenDialog();

    public SplitReactDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which may already have taken the waiting handle, so it
        // queues a replacement for a later panel.
        SplitBundleManager.getInstance().preloadBaseBundle();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        if (reactNativeHost == null) {
            SplitBundleHandle handle = SplitBundleManager.getInstance().pollReadyBundle();
            bundleId = handle.getSequenceId();
            reactNativeHost = handle.getHost();
        }
        return reactNativeHost;
    }

    @Override
    public void loadApp(String appKey) {
        tracker.show(activity);
        if (rootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        rootView = createRootView();
        activity.setContentView(rootView);
        final ReactContext currentReactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // The steps below need an initialized context. If the preloaded host has none yet, the
        // root view is set but nothing is loaded into it.
        if (currentReactContext != null) {
            currentReactContext.onHostCreate(activity);

            final long startTime = System.currentTimeMillis();

            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // awaitingLayout is set only after startReactApplication, so earlier layouts
                    // are ignored. The report and the dismissal, 150 ms later, each happen once.
                    if (awaitingLayout) {
                        awaitingLayout = false;
                        StatReporter.reportDuration(activity, startTime, "1", StatReporter.getStatAppKey());
                        Observable.timer(150, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                tracker.dismiss(activity);
                            }
                        });
                    }
                }
            });

            // 运行在JS线程上
            final String finalAppKey = appKey;
            currentReactContext.runOnJSQueueThread(new Runnable() {
                @Override
                public void run() {
                    // The business bundle is read from the id's directory, e.g.
                    // <rnDir>/3/android.busi.jsbundle for id 3. It is loaded with the synchronous
                    // flag into the context that already holds the base bundle.
                    String bundleFile = RnBundleFiles.getRnDir() + File.separator + bundleId + File.separator + "android.busi.jsbundle";
                    ((CatalystInstanceImpl) currentReactContext.getCatalystInstance()).jniLoadScriptFromFile(bundleFile, "", true);
                    StatReporter.reportDuration(activity, startTime, "1", StatReporter.getStatAppSecret());
                    currentReactContext.runOnUiQueueThread(new Runnable() {
                        @Override
                        public void run() {
                            // 运行在UI线程
                            rootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), finalAppKey, getLaunchOptions());
                            awaitingLayout = true;
                            // Brings the context to the current lifecycle state after the
                            // onHostCreate call above.
                            rootView.getReactInstanceManager().moveReactContextToCurrentLifecycleState();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bundleId != -1) {
            SplitBundleManager.getInstance().releaseId(bundleId);
        }
    }
}
