/*
 * Collects the app's startup, page startup, page performance and slow-method reports into one
 * in-memory record, then uploads it as a gzipped stats event from a single shared instance.
 * Whether collection is on is kept across launches as a marker file, apm/app_health under
 * filesDir. start reads that file and, only if it exists, registers the four lazily built
 * listeners and creates a fresh record. startDelayed creates the file and can schedule an app
 * restart so the next start sees it. uploadHealthInfo sends the record, then both it and stop drop
 * the record and delete the marker.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.tuya.smart.apm.app.AppStartupInfo
import com.tuya.smart.apm.app.AppStartupMonitorManager
import com.tuya.smart.apm.app.IAppStartupCallback
import com.tuya.smart.apm.health.AppHealthInfo
import com.tuya.smart.apm.health.BaseInfo
import com.tuya.smart.apm.health.DataInfo
import com.tuya.smart.apm.health.HealthActivityStartupInfo
import com.tuya.smart.apm.health.HealthFragmentStartupInfo
import com.tuya.smart.apm.health.HealthMethodCostInfo
import com.tuya.smart.apm.health.HealthPagePerformanceInfo
import com.tuya.smart.apm.health.HealthPageStartupInfo
import com.tuya.smart.apm.method.IMethodCostCallback
import com.tuya.smart.apm.method.MethodCostInfo
import com.tuya.smart.apm.method.MethodCostMonitorManager
import com.tuya.smart.apm.page.ActivityStartupInfo
import com.tuya.smart.apm.page.FragmentStartupInfo
import com.tuya.smart.apm.page.IPageStartupCallback
import com.tuya.smart.apm.page.PageStartupMonitorManager
import com.tuya.smart.apm.performance.IPagePerformanceInfoCallback
import com.tuya.smart.apm.performance.PagePerformanceInfo
import com.tuya.smart.apm.performance.PagePerformanceMonitorManager
import java.io.File

class AppHealthMonitor private constructor() {
    /**
     * Path of the marker file; it stays empty until initFilePath runs inside start.
     */
    private var filePath = ""
    /**
     * Set from the marker file's existence in start, and overwritten by each setEnabled call.
     */
    private var enabled = false
    /**
     * The record that listeners append to. It is null before an enabled start and after upload or
     * stop, and the listeners' ?. chains then drop every report.
     */
    private var healthInfo: AppHealthInfo? = null

    /**
     * Each listener is built once, so every start call hands the same object to its manager.
     */
    private val appStartupCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppStartupListener()
    }
    private val pageStartupCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PageStartupListener()
    }
    private val pagePerformanceCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PagePerformanceListener()
    }
    private val methodCostCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MethodCostListener()
    }

    fun start(context: Context) {
        initFilePath(context)
        // Listeners are registered and the record is built only when the marker already existed,
        // for example after startDelayed in an earlier process.
        if(enabled) {
            AppStartupMonitorManager.registerAppStartupInfoCallback(appStartupCallback)
            PageStartupMonitorManager.registerPageStartupInfoCallback(pageStartupCallback)
            PagePerformanceMonitorManager.registerPagePerformanceInfoCallback(pagePerformanceCallback)
            MethodCostMonitorManager.registerMethodCostInfoCallback(methodCostCallback)
            initHealthInfo(context)
        }
    }

    /**
     * With restart, a ContextRestartTask runs on the main looper after delay milliseconds. Without
     * it, the flag is set but nothing is registered until start runs again.
     */
    fun startDelayed(context: Context, restart: Boolean, delay: Long) {
        setEnabled(true)
        if(restart) {
            val handler = Handler(Looper.getMainLooper())
            val task = ContextRestartTask(context)
            handler.postDelayed(task, delay)
        }
    }

    private fun setEnabled(enable: Boolean) {
        enabled = enable
        // createNewFile leaves an existing file alone and delete ignores a missing one. Neither
        // return value is checked.
        val file = File(filePath)
        if(enable) {
            file.createNewFile()
        } else {
            file.delete()
        }
    }

    private fun initFilePath(context: Context) {
        // For example, a files dir of X gives X/apm, and the marker is X/apm/app_health.
        val appDir = context.filesDir.absolutePath + File.separator + "apm"
        val dirFile = File(appDir)
        if(!dirFile.exists()) {
            dirFile.mkdirs()
        }
        filePath = appDir + File.separator + "app_health"
        // always update status
        enabled = File(filePath).exists()
    }

    private fun initHealthInfo(context: Context) {
        val startupTime = System.currentTimeMillis()
        val currentTime = System.currentTimeMillis()
        val osVersion = Build.VERSION.RELEASE
        val device = Build.MODEL
        val appName = AppUtils.getAppName(context)
        // For example, version name 1.2.0 and code 120 give "1.2.0(120)".
        val appVersion = AppUtils.getVersionName(context) + "(" + AppUtils.getVersionCode(context) + ")"
        // Case name and operator start empty and are filled in by uploadHealthInfo.
        val baseInfo = BaseInfo("", "", startupTime, currentTime, "Android", osVersion, device, appName, appVersion)
        val pageStart = arrayListOf<HealthPageStartupInfo>()
        val pagePerformance = arrayListOf<HealthPagePerformanceInfo>()
        val methodCost = arrayListOf<HealthMethodCostInfo>()
        // appStart stays null until AppStartupListener reports.
        val dataInfo = DataInfo(null, pageStart, pagePerformance, methodCost)
        healthInfo = AppHealthInfo(baseInfo, dataInfo)
    }

    private inner class AppStartupListener : IAppStartupCallback {
        override fun onReportAppStartup(info: AppStartupInfo) {
            // Assigns rather than appends, so only the latest app startup report is kept.
            healthInfo?.dataInfo?.appStart = toHealthApp(info)
        }
    }

    private inner class PageStartupListener : IPageStartupCallback {
        override fun onReportActivityStartup(info: ActivityStartupInfo) {
            healthInfo?.dataInfo?.pageStart?.add(toHealthActivity(info))
        }

        override fun onReportFragmentStartup(info: FragmentStartupInfo) {
            healthInfo?.dataInfo?.pageStart?.add(toHealthFragment(info))
        }
    }

    private inner class PagePerformanceListener : IPagePerformanceInfoCallback {
        override fun onReportPagePerformanceInfo(info: PagePerformanceInfo) {
            healthInfo?.dataInfo?.pagePerformance?.add(toHealthPagePerformance(info))
        }
    }

    private inner class MethodCostListener : IMethodCostCallback {
        override fun onReportSlowMethod(info: MethodCostInfo) {
            healthInfo?.dataInfo?.method?.add(toHealthMethodCost(info))
        }
    }

    fun uploadHealthInfo(caseName: String, operator: String) {
        val info = healthInfo ?: return

        // 1. 更新运营填写信息
        info.baseInfo.caseName = caseName
        info.baseInfo.operator = operator
        info.baseInfo.uploadTime = System.currentTimeMillis()

        // 2. 进行数据处理 (页面启动转换、压缩)

        // [2-1] 页面启动
        val pageStartList = info.dataInfo.pageStart.filter { pageStartupInfo ->
            // 判断条件：页面存在对应的性能数据
            val pagePerformanceList = info.dataInfo.pagePerformance.map { it.page }
            when(pageStartupInfo) {
                is HealthActivityStartupInfo -> pagePerformanceList.contains(pageStartupInfo.currentActivity)
                is HealthFragmentStartupInfo -> pagePerformanceList.contains(pageStartupInfo.currentFragment)
                else -> false
            }
        }
        // The filtered list is stored back in the record before serialization, so the JSON carries
        // only matched starts.
        info.dataInfo.pageStart = pageStartList.toMutableList()

        // [2-2] 压缩
        val gzip = GzipUtils.compress(JSON.toJSONString(info))

        // 吐出数据
        gzip?.run {
            // The gzip byte array goes into the event as the "data" property.
            StatsManager.getInstance().reportEventWithProps("f7a456d86fff28110f8cb0dbd540171f", hashMapOf<String, Any>("data" to this))
        }

        // 3. 数据清空
        clearHealthInfo()

        // 4. 开关关闭: 开关 -> 打开状态, 需要到关闭, 从而持久化存储中完成清理
        setEnabled(false)
    }

    /**
     * Leaves healthInfo null whether or not it was set.
     */
    private fun clearHealthInfo() {
        healthInfo?.run {
            healthInfo = null
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Discards collected data without uploading and deletes the marker. The listeners are not
     * unregistered.
     */
    fun stop() {
        clearHealthInfo()
        setEnabled(false)
    }

    companion object {
        /**
         * Created eagerly when the companion is initialized, and shared by every getInstance call.
         */
        private val instance = AppHealthMonitor()

        fun getInstance(): AppHealthMonitor = instance
    }

}
