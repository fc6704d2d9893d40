/*
 * Single shared monitor that, once started and enabled, opens a PagePerformanceInfo record for
 * each resumed activity and each visible fragment, keyed by the PageNames keys. While the app is
 * in the foreground, a frame loop and a repeating memory task add samples to every open record.
 * When a page pauses or hides, stopMonitor finishes its record, appends it to infoList and hands
 * it to every registered callback. start must run first; enable and disable do nothing before it.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.Choreographer
import androidx.fragment.app.Fragment
import com.tuya.smart.apm.lifecycle.ActivityTracker2
import com.tuya.smart.apm.performance.FrameInfo
import com.tuya.smart.apm.performance.IPagePerformanceInfoCallback
import com.tuya.smart.apm.performance.MemoryInfo
import com.tuya.smart.apm.performance.PagePerformanceInfo
import com.tuya.smart.apm.util.LimitSizeMutableList
import com.tuya.smart.apm.util.limitSizeMutableListOf
import java.util.concurrent.ConcurrentHashMap
import unnamed.PageNames.getActivityKey
import unnamed.PageNames.getFragmentKey

/**
 * The private constructor and the companion instance keep a single monitor; the dispatcher base
 * supplies the callbacks list that stopMonitor reads.
 */
class PagePerformanceMonitor private constructor() : ActivityLifecycleDispatcher<IPagePerformanceInfoCallback>() {

    companion object {
        val instance = PagePerformanceMonitor()
    }

    /**
     * Set by the first start call and never reset, so later start calls are ignored even after
     * disable.
     */
    @Volatile // 开始标记
    private var started = false

    @Volatile // 是否启用
    var isEnabled = false
        private set

    /**
     * Stays null until start runs; collectMemoryInfo returns null while it is unset.
     */
    private var activityManager: ActivityManager? = null // 系统活动管理

    val infoList: LimitSizeMutableList<PagePerformanceInfo> by lazy { limitSizeMutableListOf<PagePerformanceInfo>() }
    private var frameEnabled = true
    private var memoryEnabled = true
    /**
     * Used both as the delay before the first memory sample and as the gap between samples; start
     * overwrites these three defaults.
     */
    private var memoryIntervalMs = 1000L

    private val frameHandler = ThreadHandlers.getMainHandler()
    private val memoryHandler = ThreadHandlers.getWorkerHandler()
    /**
     * Holds the open records by page key; ConcurrentHashMap lets the trackers iterate while
     * lifecycle callbacks add and remove entries.
     */
    private val performanceMap by lazy { ConcurrentHashMap<String, PagePerformanceInfo>() }

    /**
     * Guards only the finish, report and remove sequence in stopMonitor.
     */
    private val lock = Any()

    private val frameTracker by lazy { FrameTracker() }
    private val memoryTracker by lazy { MemoryTracker() }

    val isFrameEnabled: Boolean
        get() {
            return isEnabled && frameEnabled
        }
    val isMemoryEnabled: Boolean
        get() {
            return isEnabled && memoryEnabled
        }

    private val sdkAtLeastO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O // SDK 版本是否大于等于 O
    private val pid = android.os.Process.myPid()
    /**
     * maxMemory is in bytes and shr 10 divides by 1024, so 268435456 bytes gives 262144 KB.
     */
    val maxHeapKb: Int
        get() {
            return (Runtime.getRuntime().maxMemory() shr 10).toInt()
        }

    fun start(context: Context, frameEnabled: Boolean, memoryEnabled: Boolean, memoryIntervalMs: Long) {
        if (started) return // 已经开始了，直接返回

        // 标记开始状态、刷新率、内存情况
        started = true
        this.frameEnabled = frameEnabled
        this.memoryEnabled = memoryEnabled
        this.memoryIntervalMs = memoryIntervalMs

        // 自己获取活动管理服务类，后面采集内存信息用到
        activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        enable()
    }

    fun enable() {
        if (!started) return
        // A repeat call returns here, so the listeners are not added twice; in the background,
        // sampling waits for onForegroundChanged.
        if (isEnabled) return
        isEnabled = true

        ApmLog.debug("PagePerformanceMonitor", "enable monitor performance info")
        // 活动切换监听、Fragment切换监听
        ActivityTracker2.instance.addActivityListener(this)
        ActivityTracker2.instance.addFragmentListener(this)

        // 当前应用在前台的话，启动 FPS + Memory 采样
        if (ActivityTracker2.instance.isForeground()) {
            startSampling()
            startMemorySampling()
        }
    }

    // 禁用监控，即清除缓存、移除监听
    fun disable() {
        if (!started) return
        if (!isEnabled) return
        isEnabled = false

        ApmLog.debug("PagePerformanceMonitor", "disable monitor performance info")
        stopFrameSampling()
        stopMemorySampling()

        // 移除活动+Fragment切换监听，并清空缓存
        ActivityTracker2.instance.removeActivityListener(this)
        ActivityTracker2.instance.removeFragmentListener(this)
        // Open records are dropped here without being finished or reported to callbacks.
        infoList.clear()
        performanceMap.clear()
    }

    override fun onActivityResumed2(activity: Activity) {
        super.onActivityResumed2(activity)
        startActivityMonitor(activity)
    }

    override fun onActivityPaused2(activity: Activity) {
        super.onActivityPaused2(activity)
        stopActivityMonitor(activity)
    }

    /**
     * The visible flag alone decides between opening and closing the fragment's record; target is
     * only stored in a new record.
     */
    override fun onFragmentVisibilityChanged(fragment: Fragment, target: BaseFragmentActivity?, visible: Boolean) {
        super.onFragmentVisibilityChanged(fragment, target, visible)
        if (visible) {
            startFragmentMonitor(fragment, target)
        } else {
            stopFragmentMonitor(fragment, target)
        }
    }

    // 如果当前应用在前台，启动帧率、内存采样。否则停止
    override fun onForegroundChanged(foreground: Boolean) {
        super.onForegroundChanged(foreground)
        if (isEnabled) {
            // The tracker's current state is read again instead of using the foreground argument.
            if (ActivityTracker2.instance.isForeground()) {
                startSampling()
                startMemorySampling()
            } else {
                stopFrameSampling()
                stopMemorySampling()
            }
        }
    }

    // 启动监控
    private fun startActivityMonitor(activity: Activity) {
        val key = getActivityKey(activity)
        // An existing record is kept, so a second resume or show before the matching pause does
        // not reset its samples.
        if (!performanceMap.containsKey(key)) {
            performanceMap[key] = PagePerformanceInfo(activity)
            ApmLog.debug("PagePerformanceMonitor", "start monitor performance info of $key")
        }
    }

    // 结束监控
    private fun stopActivityMonitor(activity: Activity) {
        val key = getActivityKey(activity)
        stopMonitor(key)
    }

    // 启动监控
    private fun startFragmentMonitor(fragment: Fragment, target: BaseFragmentActivity?) {
        val key = getFragmentKey(fragment)
        if (!performanceMap.containsKey(key)) {
            performanceMap[key] = PagePerformanceInfo(fragment, target)
            ApmLog.debug("PagePerformanceMonitor", "start monitor performance info of $key")
        }
    }

    // 结束监控
    private fun stopFragmentMonitor(fragment: Fragment, target: BaseFragmentActivity?) {
        val key = getFragmentKey(fragment)
        stopMonitor(key)
    }

    // 结束监控，回调告知监听者 + 缓存信息
    private fun stopMonitor(key: String) {
        // Both samplers are stopped while the record is finished and reported, then started again
        // at the end, even when key had no record, so the pages still open keep sampling.
        stopFrameSampling() // 停止帧率
        stopMemorySampling() // 停止内存
        synchronized(lock) { // 加锁
            performanceMap[key]?.let { performanceInfo -> // 取出
                ApmLog.debug("PagePerformanceMonitor", "stop monitor performance info of $key")
                // finally removes the key whether or not finish or a callback throws, so the same
                // record is not reported again on a later stop; the record is added to infoList
                // before any callback runs.
                try {
                    performanceInfo.finish() // 结束记录
                    if (performanceInfo.frame.isNotEmpty()) {
                        ApmLog.debug("PagePerformanceMonitor", "$key, average frame rates: ${performanceInfo.averageFrameRate}, drop frame: ${performanceInfo.dropFrameSum}")
                    }
                    if (performanceInfo.memory.isNotEmpty()) {
                        ApmLog.debug("PagePerformanceMonitor", "$key, average memory of Pss: ${performanceInfo.averageTotalPssKb}KB, average rate: ${performanceInfo.averageMemoryRate}%")
                    }
                    ApmLog.debug("PagePerformanceMonitor", "$key, average cpu rate: ${performanceInfo.averageCpuRate}%")

                    // 缓存当前记录到内存里
                    infoList.add(performanceInfo)

                    // 回调监听者
                    for (callback in callbacks) {
                        callback.onReportPagePerformanceInfo(performanceInfo)
                    }
                } catch (e: Exception) {

                } finally {
                    performanceMap.remove(key)
                }
            }
        }
        startSampling()
        startMemorySampling()
    }

    // 启动 FPS 采样
    private fun startSampling() {
        // Pending frameHandler posts are cleared before posting, so a restart leaves only one
        // one-second FrameTracker run queued.
        if (frameEnabled) {
            // 每1秒启动一次采样
            frameHandler.removeCallbacksAndMessages(null)
            frameHandler.postDelayed(frameTracker, 1000L)
            Choreographer.getInstance().postFrameCallback(frameTracker)
        }
    }

    // 停止 FPS 采样。取消 Handler 的所有回调和消息处理，删除注册的帧回调
    private fun stopFrameSampling() {
        if (frameEnabled) {
            Choreographer.getInstance().removeFrameCallback(frameTracker)
            frameHandler.removeCallbacksAndMessages(null)
        }
    }

    // 启动内存采样
    private fun startMemorySampling() {
        if (memoryEnabled) {
            // The first sample comes memoryIntervalMs after this call, not immediately.
            memoryHandler.postDelayed(memoryTracker, memoryIntervalMs)
        }
    }

    // 停止内存采样
    private fun stopMemorySampling() {
        if (memoryEnabled) {
            memoryHandler.removeCallbacksAndMessages(null)
        }
    }

    // 采集当前应用内存信息
    fun collectMemoryInfo(): MemoryInfo? {
        // Returns null when start has not set activityManager, when no info comes back, or when
        // the query throws.
        try {
            // 采集当前应用的内存信息
            activityManager?.let {
                val memoryInfos = it.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
                if (memoryInfos.isNotEmpty()) {
                    val memoryInfo = memoryInfos[0]
                    // This is the part of totalPss outside the dalvik, native and other fields:
                    // totals of 100, 40, 30 and 20 KB leave 10 KB, which is passed as the last
                    // MemoryInfo argument.
                    val otherPss = memoryInfo.totalPss - memoryInfo.dalvikPss - memoryInfo.nativePss - memoryInfo.otherPss
                    // The first argument is totalPss as a percent of maxHeapKb: 65536 KB against
                    // 262144 KB gives 25.0.
                    return MemoryInfo(memoryInfo.totalPss * 100.0f / maxHeapKb, memoryInfo.totalPss, memoryInfo.dalvikPss, memoryInfo.nativePss, memoryInfo.otherPss, otherPss)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 帧率跟踪
    private inner class FrameTracker : Choreographer.FrameCallback, Runnable {
        // 持续运行的帧情况跟踪
        private var frameCount = 0
        /**
         * doFrame bumps the shared counter and each record's frameSum and then re-posts itself;
         * run, posted on frameHandler every second, turns the counter into one FrameInfo for all
         * open records.
         */
        override fun doFrame(frameTimeNanos: Long) {
            // 记录每一帧的帧数累加值
            frameCount++
            for (performanceInfo in performanceMap.entries) {
                performanceInfo.value.frameSum++
            }
            Choreographer.getInstance().postFrameCallback(this)
        }

        // 每秒记录一次帧率信息，并缓存在内存里
        override fun run() {
            // The count is capped at 60, so 72 frames in one window are stored as 60.
            val frame = Math.min(frameCount, 60)
            val frameInfo = FrameInfo(System.currentTimeMillis(), frame)
            for (performanceInfo in performanceMap.entries) {
                performanceInfo.value.frame.add(frameInfo)
            }
            frameCount = 0
            // Re-posting keeps the loop alive until stopFrameSampling clears frameHandler.
            frameHandler.postDelayed(this, 1000L)
        }
    }

    // 内存跟踪
    private inner class MemoryTracker : Runnable {
        // 持续循环获取内存信息，并缓存在内存里
        override fun run() {
            // A null sample is skipped, but the task still re-posts itself; the same MemoryInfo
            // object is added to every open record.
            val memoryInfo = collectMemoryInfo()
            memoryInfo?.let {
                for (info in performanceMap.entries) {
                    info.value.memory.add(memoryInfo)
                }
            }
            memoryHandler.postDelayed(this, memoryIntervalMs)
        }
    }
}
