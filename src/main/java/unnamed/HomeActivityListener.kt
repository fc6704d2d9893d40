/*
 * Activity listener that also receives a selected HomeBean. notifyHomeSelected calls
 * onHomeSelected first and then onActivityReady, whose default here does nothing.
 */
package unnamed

import android.app.Activity
import com.tuya.smart.home.sdk.bean.HomeBean

/**
 * [类型] Home页面监听器
 */
abstract class HomeActivityListener : ActivityListener() {

    abstract fun onHomeSelected(activity: Activity, homeBean: HomeBean)

    override fun onActivityReady(activity: Activity) {
    }

    fun notifyHomeSelected(activity: Activity, homeBean: HomeBean) {
        onHomeSelected(activity, homeBean)
        onActivityReady(activity)
    }
}
