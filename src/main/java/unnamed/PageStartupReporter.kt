/*
 * Startup callback that forwards activity and fragment startup costs to TargetPageRegistry, only
 * for pages the registry matches, using the matched path and name with totalCost.
 */
package unnamed

import com.tuya.smart.apm.page.ActivityStartupInfo
import com.tuya.smart.apm.page.FragmentStartupInfo
import com.tuya.smart.apm.page.IPageStartupCallback

class PageStartupReporter : IPageStartupCallback {
    override fun onReportActivityStartup(info: ActivityStartupInfo) {
        // 看看是否是 SDK 需要监控的目标界面
        val targetPage = TargetPageRegistry.findTargetPage(info.currentActivity, null, null)
        if (targetPage != null) {
            val params = HashMap<String, Any>()
            params["activity"] = targetPage.path // Activity 名（页面路径）
            params["controller"] = ""
            params["page"] = targetPage.name // 界面名
            params["time"] = info.totalCost // 启动时间
            TargetPageRegistry.reportStartup(params)
        }
    }

    override fun onReportFragmentStartup(info: FragmentStartupInfo) {
        // 看看是否是 SDK 需要监控的目标界面
        val targetPage = TargetPageRegistry.findTargetPage(info.currentFragment, info.attachedActivity, info.fragmentTag)
        if (targetPage != null) {
            val params = HashMap<String, Any>()
            params["activity"] = targetPage.path // Activity 名（页面路径）
            params["controller"] = ""
            params["page"] = targetPage.name // 界面名
            params["time"] = info.totalCost // 启动时间
            TargetPageRegistry.reportStartup(params)
        }
    }
}
