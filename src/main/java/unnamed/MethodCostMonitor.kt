/*
 * Records the enter and exit events of instrumented methods into a fixed ring buffer of packed
 * longs, and turns slow main-looper messages into call trees. The hooks onMethodEnter and
 * onMethodExit pack an enter flag, a method index and a coarse uptime into each event, and cache
 * the method name by its index. A looper listener marks the buffer position when each message
 * starts. When a message takes 50 ms or more, it copies that slice and hands it to a worker
 * thread, where parseMethodItems pairs enters with exits into MethodItems that are logged, stored
 * and passed to callbacks. While the monitor is enabled, a background loop refreshes the shared
 * uptime every 5 ms, so timestamps have that resolution.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock
import com.tuya.smart.apm.inject.MethodCostInject
import com.tuya.smart.apm.method.IMethodCostCallback
import com.tuya.smart.apm.method.MethodCostInfo
import com.tuya.smart.apm.method.MethodItem
import com.tuya.smart.apm.util.LimitSizeMutableList
import com.tuya.smart.apm.util.limitSizeMutableListOf
import java.util.LinkedList

/**
 * The only instance comes from getInstance. The private constructor runs init, so the monitor is
 * enabled as soon as the companion creates INSTANCE.
 */
class MethodCostMonitor private constructor() : ActivityLifecycleDispatcher<IMethodCostCallback>() {

    companion object {
        private val ignoredMethodPrefixes = arrayListOf(
            "dalvik.system.VMStack.getThreadStackTrace", "java.lang.Thread.getStackTrace", "com.tuya.smart.apm."
        )
        private val appClassNames = arrayListOf("android/app/Application", "androidx/multidex/MultiDexApplication", "androidx/multidex/MultiDexApplication")
        private const val TAG = "MethodCostMonitor"
        /**
         * Capacity of the ring buffer methodData, counted in events. Slot indices wrap from
         * METHOD_SIZE - 1 back to 0.
         */
        private const val METHOD_SIZE = 1000000 //最多缓存100w条 函数日志
        /**
         * parseMethodItems keeps only items whose depth is below this value, which means depths -1
         * through 9.
         */
        private const val IGNORE_LAYER = 10 //最多收集10层 输出到slow method
        private val INSTANCE = MethodCostMonitor()
        fun getInstance(): MethodCostMonitor = INSTANCE
    }

    @Volatile
    private var enabled = false
    /**
     * Start and end values of the current looper message, written by MethodCostListener.
     * onMessageEnd copies them into locals before posting, because the next message overwrites
     * them.
     */
    private var enterNanos = 0L
    private var exitNanos = 0L
    private var enterThreadTime = 0L
    private var exitThreadTime = 0L
    /**
     * Slot that was newest when the current message started. A slow message copies the slice
     * startIndex..endIndex, with both ends inclusive.
     */
    private var startIndex = 0
    /**
     * Slot of the most recent event. encodeMethod advances it before writing, so once any event is
     * stored it names the newest entry, not the next free one.
     */
    private var endIndex = 0
    private val slowMethodInfos = lazy { limitSizeMutableListOf<MethodCostInfo>() }
    @Volatile
    private var uptime = SystemClock.uptimeMillis()
    private val listener = MethodCostListener()
    private val updaterThread = ApmThreads.createHandlerThread("ApmTimeUpdater")
    private val handler = Handler(updaterThread.looper)
    private val timeUpdater = TimeUpdater()
    private val lock = Any()
    /**
     * Each name is stored once per index. parseMethodItems drops any item whose index is not found
     * in this cache.
     */
    private val methodNameCache = FontCache<Int, String>(5000)//最多缓存5000条函数名
    /**
     * Ring buffer of packed events. A slot that holds 0 has never been written, and
     * parseMethodItems skips it.
     */
    private val methodData = LongArray(METHOD_SIZE)

    /**
     * Packs one event and stores it in the next ring slot. For example, an enter of index 3 at
     * uptime 1000 gives 1 shl 63 or 3 shl 43 or 1000; getMethodIndex reads back 3 and getTimestamp
     * reads back 1000.
     */
    private fun encodeMethod(className: String, methodName: String, desc: String, index: Int, isEnter: Boolean): Long {
        var result = 0L
        //缓存函数信息
        if (methodNameCache[index] == null) {
            methodNameCache.put(index, "$className#$methodName$desc")
        }
        //编码： 1 bit标记 Enter 或者 Exit
        //       20 bit 标记 方法Index
        //       43 bit 记录 uptime
        result = (if (isEnter) 0x1L shl 63 else 0x0L) or (index.toLong() shl 43) or (uptime and 0x7FFFFFFFFFFL)
        // The index advances before the write, so slot 0 is first written only after a wrap, and
        // endIndex then names the event just stored, which is what notifyEnter, notifyExit and the
        // listener read.
        endIndex++
        if (endIndex >= METHOD_SIZE) {
            endIndex = 0
        }
        methodData[endIndex] = result
        return result
    }

    /**
     * For onCreate and attachBaseContext, matched by both name and descriptor, passes the slot of
     * the event just written and its timestamp to AppStartupMonitor.
     */
    private fun notifyEnter(methodName: String, desc: String, timestamp: Long) {
        //启动优化监控：AppStartupMonitor中的回调
        if (methodName == "onCreate" && desc == "()V") {
            AppStartupMonitor.getInstance().onCreateStart(endIndex, timestamp)
        }
        if (methodName == "attachBaseContext" && desc == "(Landroid/content/Context;)V") {
            AppStartupMonitor.getInstance().onAttachStart(endIndex, timestamp)
        }
    }

    /**
     * Runs on the worker handler with a copied slice. The slice must begin with an enter event,
     * otherwise it is dropped with an error log. Before logging, items at depth -1 (the outermost
     * frame) and items costing 5 ms or less are removed.
     */
    private fun reportSlowMethod(methodData: LongArray, enterNanos: Long, exitNanos: Long, cost: Long, enterThreadTime: Long, exitThreadTime: Long) {
        var stackItems: List<MethodItem>? = null
        //结算方法调用关系
        if (methodData.isNotEmpty() && isEnter(methodData[0])) {
            stackItems = parseMethodItems(methodData, exitNanos)
                .filter {
                    //过滤掉耗时不超过5ms的和深度为负的方法
                    it.depth >= 0 && it.cost > 5
                }
            if (stackItems.isNotEmpty()) {
                val methodCostInfo = MethodCostInfo(
                    System.currentTimeMillis(), cost, stackItems
                )

                //输出调用关系
                val sb = StringBuilder()
                sb.append("slow method cost ")
                sb.append("${methodCostInfo.cost}ms").append("\n")
                sb.append("|*\t\tStackCost:").append("\n")
                methodCostInfo.stack.forEach {
                    sb.append("|*\t\t").append(it.print()).append("\n")
                }
                ApmLog.debug(TAG, sb.toString())

                //保存慢方法信息
                slowMethodInfos.value.add(methodCostInfo)
                //通知回调
                callbacks.forEach {
                    it.onReportSlowMethod(methodCostInfo)
                }
            }
        } else {
            ApmLog.error(TAG, "method buffer empty or never start, drop it")
        }
    }

    /**
     * Checks the superName passed to the hooks for an exact match in appClassNames, using
     * slash-separated class names.
     */
    private fun isApplicationClass(className: String): Boolean {
        return className.isNotEmpty() && appClassNames.contains(className)
    }

    /**
     * The method index sits in bits 43 to 62; this shifts it down and masks 20 bits.
     */
    private fun getMethodIndex(methodData: Long): Int = ((methodData shr 43) and 0xFFFFFL).toInt()

    private fun notifyExit(methodName: String, desc: String, timestamp: Long) {
        //启动优化监控：AppStartupMonitor中的回调
        if (methodName == "onCreate" && desc == "()V") {
            AppStartupMonitor.getInstance().onCreateEnd(endIndex, timestamp)
        }
        if (methodName == "attachBaseContext" && desc == "(Landroid/content/Context;)V") {
            AppStartupMonitor.getInstance().onAttachEnd(endIndex, timestamp)
        }
    }

    /**
     * The low 43 bits hold the uptime in milliseconds, as masked by encodeMethod.
     */
    private fun getTimestamp(methodData: Long): Long = (methodData and 0x7FFFFFFFFFF)

    /**
     * Index 0 is the index that injectEnter and injectExit pass; parseMethodItems uses it to stop
     * unwinding past the outermost frame.
     */
    private fun isTopLevel(methodData: Long): Boolean = getMethodIndex(methodData) == 0

    /**
     * Sets uptime at once, so the first events are not stamped with a stale value. It then clears
     * any pending post and schedules TimeUpdater after 5 ms. The lock serializes this with
     * stopTimeUpdater.
     */
    private fun startTimeUpdater() {
        synchronized(lock) {
            uptime = SystemClock.uptimeMillis()
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(timeUpdater, 5L)
        }
    }

    /**
     * Only removes pending posts. A TimeUpdater that is already running keeps looping until
     * enabled turns false.
     */
    private fun stopTimeUpdater() {
        synchronized(lock) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Reports Handler.dispatchMessage with index 0 through the injection entry point; isTopLevel
     * treats index 0 as the outermost frame.
     */
    private fun injectEnter() {
        MethodCostInject.enter("java.lang.Object","android.os.Handler","dispatchMessage","(Landroid.os.Message;)V",0,false);
    }

    private fun injectExit() {
        MethodCostInject.exit("java.lang.Object","android.os.Handler","dispatchMessage","(Landroid.os.Message;)V",0,false);
    }

    /**
     * Replays the events against a stack of unmatched enters. Depth is recorded after the exit
     * decrements it, so the outermost frame gets -1: enter A, enter B, exit B, exit A yields B at
     * depth 0 and A at depth -1. Cost is the exit timestamp minus the enter timestamp, in ms. Any
     * exception yields an empty list.
     */
    fun parseMethodItems(methodData: LongArray, exitNanos: Long): List<MethodItem> {
        try {

            //函数数据：64bits存放 是否进入、方法索引、时间戳
            //尚未匹配到退出的进入事件
            val cache = LinkedList<Long>()
            //信息的排序：后进的先出（后进入的methodEvent 一定先Exit）
            val stacks = LinkedList<MethodItem>()
            //当前调用深度
            var curDepth = -1
            methodData.forEach { methodEvent ->
                if (methodEvent != 0L) {
                    if (isEnter(methodEvent)) {
                        //函数进入事件
                        curDepth++
                        cache.push(methodEvent)
                    } else {
                        //函数退出事件，需要和进入调用匹配
                        val exitIndex = getMethodIndex(methodEvent)
                        // An exit whose index differs from the top enter keeps popping enters
                        // until the indices match. The enters skipped this way count as having
                        // lost their exits and are discarded.
                        if (cache.isNotEmpty()) {
                            var enterMethod = cache.pop()
                            curDepth--
                            val invalidMethods = LinkedList<Long>()
                            invalidMethods.add(enterMethod)
                            //因为事件缺失导致匹配失败的情况下继续匹配，直到匹配为止或者丢弃
                            var enterIndex = getMethodIndex(enterMethod)
                            while (enterIndex != exitIndex && cache.isNotEmpty()) {
                                ApmLog.warn(TAG, "pop enterMethod[$enterIndex] to continue match exitMethod[$exitIndex]")
                                enterMethod = cache.pop()
                                curDepth--
                                invalidMethods.add(enterMethod)
                                enterIndex = getMethodIndex(enterMethod)
                            }
                            // If nothing matched and the unwinding reached an index-0 enter, the
                            // popped enters go back into cache with their depth restored, and this
                            // exit is ignored. Otherwise an unmatched exit closes the last enter
                            // popped.
                            if (enterIndex != exitIndex && isTopLevel(enterMethod)) {
                                ApmLog.warn(TAG, "exitMethod[$exitIndex] not match any enterMethod, drop it")
                                cache.addAll(invalidMethods)
                                curDepth += invalidMethods.size
                                return@forEach
                            }
                            //计算耗时并入栈
                            val cost = getTimestamp(methodEvent) - getTimestamp(enterMethod)
                            // A negative cost means the enter is stamped later than its exit. In
                            // that case the whole slice is discarded and an empty list is
                            // returned.
                            if (cost < 0) {
                                //数据出错 不要了！
                                ApmLog.error(TAG, "invalid method cost, drop all buffers")
                                cache.clear()
                                stacks.clear()
                                return emptyList()
                            }
                            val methodName = methodNameCache[enterIndex]
                            //没有缓存的数据我们就不统计了
                            if (methodName != null) {
                                // push puts frames that close later at the head; the final sort
                                // restores time order.
                                stacks.push(MethodItem(methodName, curDepth, cost, getTimestamp(enterMethod)))
                            }
                        } else {
                            ApmLog.warn(TAG, "method[$exitIndex] not found enter")
                        }
                    }
                }
            }
            //还有剩余没结算的也加入结果
            while (cache.isNotEmpty()) {
                // Enters still open at the end are closed at exitNanos. Their depth is the
                // remaining stack size minus one, so the outermost, popped last, gets -1 as above.
                val enterMethod = cache.pop()
                val enterIndex = getMethodIndex(enterMethod)
                ApmLog.warn(TAG, "method[$enterIndex] has never exit")
                val methodName = methodNameCache[enterIndex]
                //没有缓存的数据我们就不统计了
                if (methodName != null) {
                    //深度取剩余栈的大小
                    stacks.push(MethodItem(methodName, cache.size - 1, exitNanos - getTimestamp(enterMethod), getTimestamp(enterMethod)))
                }
            }
            //过滤太深的方法
            val result = stacks.filter {
                // Depth starts at -1, so this filter keeps at most IGNORE_LAYER + 1 levels.
                it.depth < IGNORE_LAYER
            }
            //排序用于输出 好看 有序
            return result.sortedWith(MethodItemComparator)
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * Hook for an instrumented method's entry. It does nothing when the monitor is disabled or
     * when ApmThreads.isInstrumentationAllowed returns false, and it records an enter whatever the
     * isEnter argument holds.
     */
    fun onMethodEnter(superName: String, className: String, methodName: String, desc: String, index: Int, isEnter: Boolean) {
        if (!enabled) return
        if (ApmThreads.isInstrumentationAllowed()) {
            //编码进methodData
            val methodData = encodeMethod(className, methodName, desc, index, true)
            if (isApplicationClass(superName)) {
                //Application子类才通知启动监控
                notifyEnter(methodName, desc, getTimestamp(methodData))
            }
        }
    }

    /**
     * Reads bit 63, which encodeMethod sets only for enter events.
     */
    fun isEnter(methodData: Long): Boolean = ((methodData shr 63) and 0x1) == 1L

    /**
     * Copies the inclusive range startIndex..endIndex of the ring buffer. If endIndex has wrapped
     * below startIndex, it copies the tail, then the head: start 999998 and end 1 give 2 + 2 = 4
     * entries. On OutOfMemoryError it returns an empty array, which reportSlowMethod drops.
     */
    fun copyMethodData(startIndex: Int, endIndex: Int): LongArray {
        return try {
            val copyStart = SystemClock.uptimeMillis()
            val size: Int
            val copyData: LongArray
            if (endIndex >= startIndex) {
                size = (endIndex - startIndex + 1)
                copyData = LongArray(size)
                System.arraycopy(methodData, startIndex, copyData, 0, size)
            } else {
                //头部拷贝
                size = ((METHOD_SIZE - startIndex) + (endIndex + 1))
                copyData = LongArray(size)
                System.arraycopy(methodData, startIndex, copyData, 0, (METHOD_SIZE - startIndex))
                //尾部拷贝
                System.arraycopy(methodData, 0, copyData, (METHOD_SIZE - startIndex), (endIndex + 1))
            }
            ApmLog.info(
                TAG,
                "[copyData][$startIndex:$endIndex] length:$size, cost: ${SystemClock.uptimeMillis() - copyStart}"
            )
            copyData
        } catch (e: OutOfMemoryError) {
            ApmLog.error(TAG, e.toString())
            LongArray(0)
        }
    }

    /**
     * Mirror of onMethodEnter for exits. Only subclasses of the listed Application classes pass
     * their onCreate and attachBaseContext exits to AppStartupMonitor.
     */
    fun onMethodExit(superName: String, className: String, methodName: String, desc: String, index: Int, isEnter: Boolean) {
        if (!enabled) return
        if (ApmThreads.isInstrumentationAllowed()) {
            val methodData = encodeMethod(className, methodName, desc, index, false)
            if (isApplicationClass(superName)) {
                notifyExit(methodName, desc, getTimestamp(methodData))
            }
        }
    }

    fun getSlowMethodInfos(): LimitSizeMutableList<MethodCostInfo> = slowMethodInfos.value

    fun isEnabled(): Boolean = enabled

    fun enable() {
        if (enabled) return
        ApmLog.debug(TAG, "enable monitor method cost")
        // Set first: the time updater loops only while enabled, and may start before this method
        // returns.
        enabled = true
        startTimeUpdater()
        MainLooperMonitorHolder.instance.addListener(listener)
    }

    /**
     * Clears pending timer posts and removes the listener before enabled turns false. The same
     * flag change also ends a running TimeUpdater loop.
     */
    fun disable() {
        if (!enabled) return
        ApmLog.debug(TAG, "disable monitor method cost")
        stopTimeUpdater()
        MainLooperMonitorHolder.instance.removeListener(listener)
        enabled = false
    }

    inner class MethodCostListener : LooperMonitor.DispatchListener() {

        /**
         * Brackets each main-looper message: it records the start times, then captures startIndex
         * after injectEnter, so the slice begins at the slot that is newest at that moment.
         */
        override fun onMessageStart(msgLog: String) {
            super.onMessageStart(msgLog)
            enterNanos = System.nanoTime()
            enterThreadTime = SystemClock.currentThreadTimeMillis()
            injectEnter()
            startIndex = endIndex
        }

        override fun onMessageEnd(msgLog: String) {
            super.onMessageEnd(msgLog)
            exitNanos = System.nanoTime()
            exitThreadTime = SystemClock.currentThreadTimeMillis()
            injectExit()
            // Wall duration in ms. For example, 80 ms passes the 50 ms threshold and 49 ms does
            // not.
            val cost = (exitNanos - enterNanos) / 1000000L
            if (cost >= 50L) {
                // Copies on this thread right away, because later messages keep writing into the
                // ring buffer. The locals below snapshot the fields for the same reason and
                // convert nanoseconds to milliseconds.
                val data = copyMethodData(startIndex, endIndex)
                val enterNanos = enterNanos / 1000000L
                val exitNanos = exitNanos / 1000000L
                val enterThreadTime = enterThreadTime
                val exitThreadTime = exitThreadTime
                ThreadHandlers.getWorkerHandler().post {
                    reportSlowMethod(data, enterNanos, exitNanos, cost, enterThreadTime, exitThreadTime)
                }
            }
        }
    }

    /**
     * Occupies updaterThread's looper with a loop that updates uptime every 5 ms, and ends only
     * when enabled turns false.
     */
    inner class TimeUpdater : Runnable {
        override fun run() {
            while (enabled) {
                uptime = SystemClock.uptimeMillis()
                SystemClock.sleep(5L) // 5ms精度
            }
        }
    }
    /**
     * Placed after all property initializers, so handler, listener and methodData already exist
     * when enable runs.
     */
    init {
        enable()
    }
}
