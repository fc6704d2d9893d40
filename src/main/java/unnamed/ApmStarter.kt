package unnamed

import android.app.Application
import com.tuya.smart.apm.lifecycle.ActivityTracker2
import com.tuya.smart.apm.page.PageStartupMonitorManager
import com.tuya.smart.apm.performance.PagePerformanceMonitorManager

/**
 * Starts the app-health monitors once a process: the activity/fragment lifecycle tracker and the
 * page startup monitor, whose reports go to the target-page statistics (PageStartupReporter; the
 * performance reporter is registered for the page performance monitor, which nothing starts), and
 * the app-health collector, which runs while its marker file exists.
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
        AppHealthMonitor.getInstance().start(app)
    }
}
