/*
 * Base activity that passes onDestroy to an optional presenter and memoizes findViewById results
 * per id in a lazily built map.
 */
package unnamed

import android.view.View
import com.tuya.smart.android.mvp.presenter.BasePresenter

abstract class BasePresenterActivity<T : BasePresenter> : BaseActivity() {
    protected var presenter: T? = null
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.onDestroy()
        }
    }

    override fun findView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![resId]
        // A lookup that finds nothing caches null, so it is retried later.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }
}
