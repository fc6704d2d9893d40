package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.tuya.smart.apm.lifecycle.ActivityTracker2
import com.tuya.smart.apm.page.PageStartupMonitorManager
import com.tuya.smart.apm.performance.PagePerformanceMonitorManager

/**
 * Starts the app-health monitors once a process: the activity/fragment lifecycle tracker and the
 * page startup monitor, whose reports go to the target-page statistics (PageStartupReporter; the
 * performance reporter is registered for the page performance monitor, which nothing starts), and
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
        val health = AppHealthMonitor.getInstance()
        health.start(app)
        if (!health.isEnabled()) {
            health.startDelayed(app, false, 0)
            health.start(app)
        }
        ActivityTracker2.instance.addActivityListener(object : ActivityLifecycleDispatcher<Unit>() {
            override fun onForegroundChanged(foreground: Boolean) {
                // still away a second later (not a page handing over to the next)
                if (!foreground) Handler(Looper.getMainLooper()).postDelayed({
                    if (!ActivityTracker2.instance.isForeground() && health.isEnabled()) {
                        health.uploadHealthInfo("launch", AppUtils.getAppName(app))
                    }
                }, 1000)
            }
        })
    }
}
