/*
 * Builds the string keys that identify activity and fragment instances, as class name plus "@"
 * plus hashCode, and turns such keys back into short page names.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/** Page keys and names of activities and fragments; its callers name it PageNames. */
object PageNames {

fun getActivityKey(activity: Activity): String {
    val component = activity.componentName
    return component.className + "@" + activity.hashCode()
}

fun getFragmentTag(fragment: Fragment): String? {
    val tag = fragment.tag
    if (tag != null) {
        // ViewPager 生成的 tag 按 ":" 分为四段时，只取最后一段
        if (tag.startsWith("android:switcher:")) {
            // For example "android:switcher:2131:0" splits into four parts and yields "0"; any
            // other part count returns the whole tag.
            val split = tag.split(":")
            if (split.size == 4) {
                return split[3]
            }
        }
        return tag
    }
    return null
}

/**
 * "com.a.MainActivity@1f2e" loses its suffix to give "com.a.MainActivity", and then the part after
 * the last dot, "MainActivity", is returned.
 */
fun getPageName(page: String): String {
    var name = page
    if (name.contains("@")) {
        name = name.split("@")[0]
    }
    return if (name.contains(".")) {
        val split = name.split(".")
        split[split.size - 1]
    } else {
        name
    }
}

fun getFragmentKey(fragment: Fragment): String {
    return fragment.javaClass.name + "@" + fragment.hashCode()
}
}
