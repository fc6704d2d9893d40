/*
 * Callback that turns each finished page record into a performance event, sending its fps, memory
 * and cpu averages only for pages that TargetPageRegistry matches.
 */
package unnamed

import com.tuya.smart.apm.performance.IPagePerformanceInfoCallback
import com.tuya.smart.apm.performance.PagePerformanceInfo

class PagePerformanceReporter : IPagePerformanceInfoCallback {
    override fun onReportPagePerformanceInfo(info: PagePerformanceInfo) {
        // 看看是否是 SDK 需要监控的目标界面
        val targetPage = TargetPageRegistry.findTargetPage(info.page, info.parent, info.tag)
        // When no target list has been set in TargetPageRegistry, every page matches and is
        // reported.
        if (targetPage != null) {
            val params = HashMap<String, Any>()
            params["activity"] = targetPage.path // Activity 名（页面路径）
            // controller is always sent as an empty string.
            params["controller"] = ""
            params["page"] = targetPage.name // 界面名
            params["fps"] = info.averageFrameRate // 平均刷新率 fps
            params["memory"] = info.averageMemoryRate // 内存占用率
            params["cpu"] = info.averageCpuRate // CPU 占用率
            TargetPageRegistry.reportPerformance(params)
        }
    }
}
