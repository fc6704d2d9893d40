/*
 * Holds the pages whose performance and startup numbers are reported, matches page keys against
 * them by parent, path and tag, and sends matched data as statistics events.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.apm.report.TargetPage

// 需要进行性能监控的目标界面的注册器
object TargetPageRegistry {
    /**
     * Null until setTargetPages gets a non-null list; while it is null every page is accepted, and
     * a later null list keeps the previous map.
     */
    private var pageCache: HashMap<String, TargetPage>? = null

    // 埋点方法
    private fun track(eventId: String, params: Map<String, Any>) {
        StatsManager.getInstance().reportEventWithProps(eventId, params)
    }

    // 是否包含对某个界面（的 tag）的监控设置，主要看 pageName 和 tag 是否能对应
    fun findTargetPage(pageName: String, parentName: String?, tag: String?): TargetPage? {
        var pageName = pageName
        var parentName = parentName

        // 去掉@后面的字符串
        if (pageName.contains("@")) {
            pageName = pageName.split("@")[0]
        }
        if (parentName != null && parentName.contains("@")) {
            parentName = parentName.split("@")[0]
        }

        // 缓存为空就直接认为当前界面需要性能监控
        if (pageCache == null) return TargetPage(pageName, pageName, tag, parentName)

        // Built like the keys in setTargetPages: parent "com.a.Host" and page "com.a.Frag" give
        // "com.a.Host:com.a.Frag"; a null parent becomes the text "null".
        val cacheKey = "$parentName:$pageName"
        val targetPage = pageCache?.get(cacheKey)

        // 不在缓存里？
        if (targetPage == null) return null

        // 在缓存里的话，需要确保 tag 也要一样（*代表任意）
        return if (TextUtils.equals(targetPage.tag, "*") || TextUtils.equals(targetPage.tag, tag)) {
            // An entry tag of "*" matches any tag; otherwise the tags must be equal, and two nulls
            // count as equal.
            targetPage
        } else null
    }

    // 更新需要探测性能的页面列表
    fun setTargetPages(targetPageList: List<TargetPage>?) {
        // 先创建好hash缓存
        if (targetPageList != null) {
            // A new map replaces the old one; entries with the same parent and path overwrite
            // earlier ones.
            pageCache = HashMap()
            for (targetPage in targetPageList) {
                pageCache?.put(targetPage.parent + ":" + targetPage.path, targetPage)
            }
        }
    }

    // 上报性能数据
    fun reportPerformance(params: Map<String, Any>) {
        track("9d5f159110e0ea301b722da60131db50", params)
    }

    // 上报启动时间
    fun reportStartup(params: Map<String, Any>) {
        track("c7b81b77753f7e2e0e23fef61e98e59f", params)
    }
}
