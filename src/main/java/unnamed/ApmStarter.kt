/*
 * After the first call, the started flag makes start return at once. The monitors are registered
 * before the foreground listener, and the delayed upload check runs on the main looper.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.tuya.smart.apm.lifecycle.ActivityTracker2
import com.tuya.smart.apm.page.PageStartupMonitorManager
import com.tuya.smart.apm.performance.PagePerformanceMonitorManager

/**
 * Starts the app-health monitors once a process: the activity/fragment lifecycle tracker, the
 * page startup monitor and the page performance monitor (frames and memory sampled each second while a
 * page shows), whose reports go to the target-page statistics (PageStartupReporter, PagePerformanceReporter), and
 * the app-health collector, which runs while its marker file exists: it is switched on for each launch, and its
 * report is uploaded (usage statistics, StatsManager) when the user first leaves the app (a second away).
 */
object ApmStarter {
    @Volatile
    private var started = false

    @JvmStatic
    fun start(app: Application) {
        if (started) return
        started = true
        ActivityTracker2.instance.registerLifecycle(app)
        PageStartupMonitorManager.registerPageStartupInfoCallback(PageStartupReporter())
        PagePerformanceMonitorManager.registerPagePerformanceInfoCallback(PagePerformanceReporter())
        PagePerformanceMonitor.instance.start(app, true, true, 1000L)
        val health = AppHealthMonitor.getInstance()
        health.start(app)
        // If the first start finds the collector off, startDelayed switches it on and start is
        // called again, so the collector runs on every launch.
        if (!health.isEnabled()) {
            health.startDelayed(app, false, 0)
            health.start(app)
        }
        ActivityTracker2.instance.addActivityListener(object : ActivityLifecycleDispatcher<Unit>() {
            override fun onForegroundChanged(foreground: Boolean) {
                // still away a second later (not a page handing over to the next)
                if (!foreground) Handler(Looper.getMainLooper()).postDelayed({
                    // Both conditions are checked after the delay: returning within the second
                    // cancels the upload, and so does a collector that has been turned off.
                    if (!ActivityTracker2.instance.isForeground() && health.isEnabled()) {
                        // The upload is labelled "launch" and carries the app's name.
                        health.uploadHealthInfo("launch", AppUtils.getAppName(app))
                    }
                }, 1000)
            }
        })
    }
}
