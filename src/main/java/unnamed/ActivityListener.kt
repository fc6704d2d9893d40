/*
 * Abstract callback type with a single hook that receives an Activity.
 */
package unnamed

import android.app.Activity

abstract class ActivityListener {

    abstract fun onActivityReady(activity: Activity)
}
