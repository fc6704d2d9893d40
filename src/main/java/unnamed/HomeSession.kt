/*
 * Measures Activity and Fragment startup times and reports them to the registered
 * IPageStartupCallback listeners and to pageInfos. Activity timing is driven by
 * HandlerCallbackWrapper calling onActivityResume and onActivityPause around a pause message, then
 * onActivityStart and onActivityRenderStart around a launch message, after which
 * beginActivityRender waits on the top Activity's decorView before finishActivityStartup computes
 * the costs. Fragment timing comes from the tracker's fragment callbacks and is kept per class key
 * in fragmentInfos. The timing fields are shared state of the single instance and are reset by
 * resetStartupTimes at the start of each cycle.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.apm.lifecycle.ActivityTracker2
import com.tuya.smart.apm.page.ActivityStartupInfo
import com.tuya.smart.apm.page.FragmentStartupInfo
import com.tuya.smart.apm.page.IPageStartupCallback
import com.tuya.smart.apm.page.PageStartupInfo
import com.tuya.smart.apm.util.LimitSizeMutableList
import com.tuya.smart.apm.util.limitSizeMutableListOf
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class HomeSession private constructor() : ActivityLifecycleDispatcher<IPageStartupCallback>() {
    // Launch
    private var launchStartTime = 0L
    // Pause
    private var pauseCost = 0L
    /**
     * Uptime when a launch message starts, the base for launchCost.
     */
    private var resumeStartTime = 0L
    private var launchCost = 0L
    /**
     * Uptime when waiting for render begins, the base for renderCost.
     */
    private var createStartTime = 0L
    private var renderCost = 0L
    // Total - Launch - pause - render
    private var otherCost = 0L
    private var totalCost = 0L

    // 页面监控类单例
    companion object {
        private val INSTANCE = HomeSession()

        fun getInstance() = INSTANCE
    }

    /**
     * 启动分析是否注册完成
     */
    @Volatile
    private var registered = false

    /**
     * 当前 Activity 启动是否已上报
     */
    private var reported = false

    /**
     * Activity 渲染完成检测
     */
    private var renderCheckRunnable: Runnable? = null

    /**
     * 记录页面信息
     */
    val pageInfos: LimitSizeMutableList<PageStartupInfo> by lazy {
        limitSizeMutableListOf<PageStartupInfo>()
    }

    /**
     * 解析进入时页面
     */
    private var fromPageName = "null"

    /**
     * 解析离开时页面
     */
    private var toPageName = "null"

    /**
     * fragment 启动信息
     */
    private val fragmentInfos by lazy {
        ConcurrentHashMap<String, FragmentStartupInfo>()
    }

    /**
     * Going to the background zeroes launchStartTime so the next onActivityStart begins a fresh
     * cycle instead of measuring from a stale base.
     */
    override fun onForegroundChanged(isForeground: Boolean) {
        super.onForegroundChanged(isForeground)
        if (!isForeground) {
            resetLaunchTime()
        }
    }

    override fun onFragmentAttached(fragment: Fragment, activity: BaseFragmentActivity?) {
        super.onFragmentAttached(fragment, activity)
        val classKey = PageNames.getFragmentKey(fragment)
        var tag = fragment.tag
        // A tag such as android:switcher:7:2 splits into four segments and is shortened to the
        // last one, 2; other tags are kept whole.
        if (!tag.isNullOrEmpty() && tag.startsWith("android:switcher:")) {
            val segment = tag.split(":")
            if (segment.size == 4) {
                tag = segment[3]
            }
        }
        // Only the first attach per class key is recorded until onFragmentDestroyed removes it;
        // createCost holds the attach uptime until onFragmentViewCreated turns it into a duration.
        if (!fragmentInfos.containsKey(classKey)) {
            val activityName = activity?.let { PageNames.getActivityKey(activity) } ?: "null"
            val info =
                FragmentStartupInfo(System.currentTimeMillis(), classKey, tag, activityName)
            info.createCost = SystemClock.uptimeMillis()
            fragmentInfos[classKey] = info
        }
    }

    override fun onFragmentViewCreated(fragment: Fragment, activity: BaseFragmentActivity?, v: View) {
        super.onFragmentViewCreated(fragment, activity, v)
        val classKey = PageNames.getFragmentKey(fragment)
        fragmentInfos[classKey]?.let {
            // 获取fragment createCost以及开始render
            it.createCost = SystemClock.uptimeMillis() - it.createCost
            it.renderCost = SystemClock.uptimeMillis()
        }
        // The nested posts defer the measurement behind work already queued on the view's thread
        // at each step, and renderCost holds a start uptime until then; hasRendered keeps each
        // entry from being reported twice.
        v.post {
            // 渲染完成时获取renderCost数据
            v.post {
                fragmentInfos[classKey]?.let {
                    if (!it.hasRendered) {
                        it.hasRendered = true
                        it.renderCost = SystemClock.uptimeMillis() - it.renderCost
                        ApmLog.debug("PageStartupMonitor", "$classKey\n" +
                                "totalCost: ${it.totalCost}ms, createCost: ${it.createCost}ms, renderCost: ${it.renderCost}ms")
                        pageInfos.add(it)
                        for (callback in callbacks) {
                            callback.onReportFragmentStartup(it)
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentDestroyed(fragment: Fragment, activity: BaseFragmentActivity?) {
        super.onFragmentDestroyed(fragment, activity)
        val classKey = PageNames.getFragmentKey(fragment)
        fragmentInfos.remove(classKey)
    }

    /**
     * 初始化startup监控
     */
    fun register() {
        // Guarded by registered, so the hook and both listeners are added once for the single
        // instance.
        if (registered) return
        registered = true
        // Hook handler
        ActivityThreadHook.install()

        // activity listener
        ActivityTracker2.instance.addActivityListener(this)

        // fragment listener
        ActivityTracker2.instance.addFragmentListener(this)
    }

    /**
     * 暂停消息处理前：上报尚未完成的启动并重新开始计时
     */
    fun onActivityResume() {
        // If the previous launch is still waiting for its render check, the pending runnable is
        // removed and the startup is reported now with the current top Activity before timing
        // restarts.
        if (!reported) {
            val activity = ActivityTracker2.instance.getTopActivity()
            renderCheckRunnable?.let { activity?.window?.decorView?.removeCallbacks(it) }
            renderCheckRunnable = null

            finishActivityStartup(activity)
        }
        resetStartupTimes()
    }

    /**
     * 暂停消息处理后
     */
    fun onActivityPause() {
        // Measured from the base set by resetStartupTimes in onActivityResume, so it covers the
        // pause message handling and anything before it in the cycle.
        pauseCost = SystemClock.uptimeMillis() - launchStartTime
    }

    /**
     * 启动消息处理前
     */
    fun onActivityStart() {
        // 防止不是通过正常Resume流程exec进来，其次就是应用已经在前台一段时间了
        if (launchStartTime == 0L) {
            // A zero base means no pause set one or the app was in the background, so the cycle
            // starts here with pauseCost 0.
            resetStartupTimes()
        }
        resumeStartTime = SystemClock.uptimeMillis()
        // Clearing reported tells onActivityResume this launch still has to be reported.
        reported = false
    }

    /**
     * 启动消息处理后，开始等待渲染
     */
    fun onActivityRenderStart() {
        launchCost = SystemClock.uptimeMillis() - resumeStartTime

        // render wait
        beginActivityRender()
    }

    /**
     * 等待顶部 Activity 的 decorView 完成渲染后再上报；无法等待时直接上报
     */
    private fun beginActivityRender() {
        createStartTime = SystemClock.uptimeMillis()
        // Without a top Activity or a decorView there is nothing to wait for, so the startup is
        // reported at once with a near-zero renderCost.
        val activity = ActivityTracker2.instance.getTopActivity() ?: run {
            finishActivityStartup(activity = null)
            return
        }
        // The runnable holds the Activity only weakly, and if it is gone when the runnable runs
        // nothing is reported.
        val activityRef = WeakReference(activity)

        // Activity 仅以弱引用持有，直到渲染检测执行
        renderCheckRunnable = Runnable {
            activityRef.get()?.let { finishActivityStartup(it) }
        }
        activity.window?.decorView?.let { decorView ->
            decorView.post { decorView.post(renderCheckRunnable) }
            return
        }
        finishActivityStartup(activity)
    }

    /**
     * 重置Startup时间并记录当前页面
     */
    private fun resetStartupTimes() {
        launchStartTime = SystemClock.uptimeMillis()
        pauseCost = 0
        resumeStartTime = 0
        launchCost = 0
        createStartTime = 0
        renderCost = 0
        otherCost = 0
        totalCost = 0

        // restore to page name
        val activity = ActivityTracker2.instance.getTopActivity()
        // fromPageName is captured at the start of each cycle, before the next Activity becomes
        // top.
        fromPageName = activity?.let { PageNames.getActivityKey(activity) } ?: "null"
    }

    /**
     * 切到后台时重置时间
     */
    private fun resetLaunchTime() {
        launchStartTime = 0L
    }

    /**
     * 获取Activity对象完成解析，进入回调
     */
    private fun finishActivityStartup(activity: Activity?) {
        renderCost = SystemClock.uptimeMillis() - createStartTime

        totalCost = SystemClock.uptimeMillis() - launchStartTime

        // Example: base 1000, pause handled at 1030, launch from 1050 to 1120 and render checked
        // at 1200 give pauseCost 30, launchCost 70, renderCost 80, totalCost 200 and otherCost 20.
        otherCost = totalCost - pauseCost - launchCost - renderCost

        toPageName = activity?.let { PageNames.getActivityKey(activity) } ?: "null"

        ApmLog.debug("PageStartupMonitor",
            "$fromPageName -> $toPageName\n" +
                    "totalCost: ${totalCost}ms, pauseCost: ${pauseCost}ms, launchCost: ${launchCost}ms, renderCost: ${renderCost}ms, otherCost: ${otherCost}ms")
        val info = ActivityStartupInfo(System.currentTimeMillis(), totalCost, pauseCost, launchCost, renderCost, otherCost,
                fromPageName, toPageName)
        pageInfos.add(info)
        for (callback in callbacks) {
            callback.onReportActivityStartup(info)
        }
        // Setting reported stops onActivityResume from reporting this cycle a second time.
        reported = true
    }
}
