/*
 * Measures the cost of the application's attachBaseContext and onCreate by pairing a start call
 * with an end call for each. Both calls record a timestamp and a method-trace buffer index. The
 * end call copies the trace entries between the two indices from MethodCostMonitor and posts
 * reportStackCost to the worker handler. That report parses the entries into method items, keeps
 * the slow, shallow ones, logs them and stores them on the shared startupInfo. Only the onCreate
 * report notifies the registered callbacks, so the info they receive holds an attach result only
 * if that result was stored first.
 */
package unnamed

import com.tuya.smart.apm.app.AppStartupInfo
import com.tuya.smart.apm.app.IAppStartupCallback
import com.tuya.smart.apm.method.MethodCostInfo
import com.tuya.smart.apm.method.MethodItem

internal class AppStartupMonitor private constructor() :
    ActivityLifecycleDispatcher<IAppStartupCallback>() {

    private var createStartTime: Long = 0

    private var createEndTime: Long = 0

    private var attachStartTime: Long = 0

    private var attachEndTime: Long = 0

    /**
     * Stays -1 until onCreateStart records an index.
     */
    private var createStartIndex = -1

    private var attachStartIndex = -1

    val startupInfo: AppStartupInfo by lazy {
        AppStartupInfo()
    }

    fun onCreateStart(startIndex: Int, startTime: Long) {
        createStartIndex = startIndex
        createStartTime = startTime
    }

    /**
     * The cost is endTime minus the time recorded by onCreateStart, for example 1200 - 950 = 250
     * ms. The trace slice is taken here on the calling thread, while parsing and logging run later
     * on the worker handler.
     */
    fun onCreateEnd(index: Int, endTime: Long) {
        createEndTime = endTime;
        val cost = createEndTime - createStartTime
        val datas: LongArray = MethodCostMonitor.getInstance().copyMethodData(createStartIndex, index)
        ThreadHandlers.getWorkerHandler().post {
            reportStackCost(datas, createEndTime, cost, true)
        }
    }

    fun onAttachStart(index: Int, startTime: Long) {
        attachStartIndex = index
        attachStartTime = startTime
    }

    fun onAttachEnd(index: Int, endTime: Long) {
        attachEndTime = endTime
        val cost = attachEndTime - attachStartTime
        val datas = MethodCostMonitor.getInstance().copyMethodData(attachStartIndex, index)
        ThreadHandlers.getWorkerHandler().post {
            reportStackCost(datas, attachEndTime, cost, false)
        }
    }

    private fun reportStackCost(datas: LongArray, endTime: Long, cost: Long, isOnCreate: Boolean) {
        // Drops the report when the slice is empty or its first entry fails isEnter.
        if (datas.size < 1 || !MethodCostMonitor.Companion.getInstance()
                .isEnter(datas[0])
        ) {
            ApmLog.error(TAG, "method buffer empty or never start, drop it")
            return
        }

        val list = MethodCostMonitor.getInstance().parseMethodItems(datas, endTime)

        val deepItems = ArrayList<MethodItem>()
        for (item in list) {
            // Raises every parsed depth by one before filtering, so an item parsed at depth 6 is
            // tested as depth 7.
            item.depth++
            deepItems.add(item)
        }

        val filterCost = 30 // 排除耗时低于该值的方法
        val filterDepth = 7 // 只查看从第0层到第7层的方法
        val methodItemList = ArrayList<MethodItem>()
        // Keeps items with a shifted depth from 0 to 7 and a cost above 30. An item at depth 7
        // costing 31 is kept, while one at depth 8, or one costing exactly 30, is dropped.
        for (item in deepItems) {
            if ((item.depth < 0
                    || item.depth > filterDepth
                    || item.cost <= filterCost)
            ) {
                continue
            }
            methodItemList.add(item)
        }

        // If no item passes the thresholds, nothing is logged, startupInfo is unchanged and no
        // callback runs.
        if (methodItemList.isEmpty()) {
            return
        }

        val methodCostInfo = MethodCostInfo(
            System.currentTimeMillis(),
            cost, methodItemList
        )

        val sb = StringBuilder()
            sb.append(if (isOnCreate) "app onCreate cost " else "app attachBaseContext cost ")
            .append(methodCostInfo.cost.toString() + "ms").append("\n")
        sb.append("|*\t\tStackCost:").append("\n")
        for (i in methodCostInfo.stack.indices) {
            sb.append("|*\t\t").append(methodCostInfo.stack[i].print()).append("\n")
        }
        ApmLog.debug(TAG, sb.toString())
        val startupInfo = this.startupInfo
        // Only the onCreate result reaches the callbacks; the attach result is stored for
        // whichever onCreate report runs after it.
        if (isOnCreate) {
            startupInfo.onCreateMethod = methodCostInfo
            val iterator =
                callbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                callback.onReportAppStartup(startupInfo)
            }
        } else {
            startupInfo.attachBaseContextMethod = methodCostInfo
        }
    }

    companion object {
        private val instance = AppStartupMonitor()

        fun getInstance(): AppStartupMonitor {
            return instance
        }

        private const val TAG = "AppStartupMonitor"
    }
}
