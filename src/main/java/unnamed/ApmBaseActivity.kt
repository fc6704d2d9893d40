/*
 * Base camera activity that registers each instance with ActivityStack2 from onCreate until
 * onDestroy, and keeps a per-instance map of the views it has looked up.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.tuya.smart.camera.base.activity.BaseCameraActivity

abstract class ApmBaseActivity : BaseCameraActivity() {
    private var viewCache: HashMap<Int, View?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack2.push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack2.remove(this)
    }

    fun trackEvent() {
        ActivityStack2.finishAll()
    }

    // 缓存 findViewById 的结果
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry counts as a miss, so an id that findViewById could not resolve is searched
        // again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
