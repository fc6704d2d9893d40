/*
 * Wraps another SecurityContract.View, forwarding tab, activity, fragment and entry calls to it
 * while tracking whether the security entry is shown. A guide mask is attempted on two paths: when
 * the wrapped fragment resumes and when showSecurityEntry is called, each gated by isGuideAllowed.
 * The guide API is looked up from AppServices on the first attempt and cached once obtain
 * succeeds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi
import com.tuya.smart.homepage.security.api.SecurityContract

/**
 * [类型] 安全视图代理
 */
class SecurityViewDelegate constructor(ctx: Context, private val delegateView: SecurityContract.View<SecurityContract.Presenter>?) :
    SecurityContract.View<SecurityContract.Presenter> {

    private val context: Context = ctx

    private var mPresenter: SecurityContract.Presenter? = null

    /**
     * Stays null, with the lookup repeated on each attempt, while the service is missing or the
     * wrapped view is not a Fragment.
     */
    private var mGuideApi: GuideApi? = null

    /**
     * Set by showSecurityEntry and cleared by hideSecurityEntry; it starts false, so no guide
     * shows on resume before the entry has been shown.
     */
    private var mIsSecurityEntranceVisible: Boolean = false

    companion object {
        private val TAG = "Security${SecurityViewDelegate::class.java.simpleName}"
    }

    /**
     * The observer is registered only here; if the wrapped view is null or has no fragment yet,
     * the resume path never fires and only showSecurityEntry can show the guide.
     */
    init {
        if (null == delegateView) {
            L.w(TAG, "pls check why delegateView of SecurityContract.View<SecurityContract.Presenter> is null.")
        }

        // 监听Fragment生命周期，可见时尝试展示引导蒙层
        getFragment()?.lifecycle?.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP -> {
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        L.v(TAG, "onResume")

                        if (isGuideAllowed()) {
                            showGuideMask()
                        } else {
                            L.w(TAG, "Home tab is not select or security entrance is hidden.")
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        L.v(TAG, "onPause")
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        L.v(TAG, "onDestroy")

                        // Removing itself on destroy keeps the fragment lifecycle from holding
                        // this delegate afterwards.
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {
                        L.d(TAG, "some fragment lifecycle not implement yet.")
                    }
                }
            }
        })
    }

    /**
     * A null wrapped view reads as not selected, which blocks the guide.
     */
    override fun isTabSelected(): Boolean = delegateView?.isTabSelected() ?: false

    override fun getActivity(): Activity? = delegateView?.getActivity()

    override fun getFragment(): Fragment? = delegateView?.getFragment()

    override fun showSecurityEntry() {
        L.v(TAG, "showSecurityEntrance")

        // The flag is set before the check so that isGuideAllowed sees the entry as visible.
        mIsSecurityEntranceVisible = true

        delegateView?.showSecurityEntry()

        if (isGuideAllowed()) {
            showGuideMask()
        } else {
            L.w(TAG, "Home tab is not select or fragment is not resumed.")
        }
    }

    private fun isGuideAllowed(): Boolean {
        // All three must hold. For example, showSecurityEntry on an unselected tab, or before the
        // fragment resumes, only logs a warning.
        return isSecurityEnabled() && mIsSecurityEntranceVisible && (getFragment()?.isResumed == true)
    }

    private fun showGuideMask() {
        L.v(TAG, "showSecurityGuideMask")

        // obtain needs the wrapped view itself to be a Fragment; the result of getFragment is not
        // used for this.
        if (null == mGuideApi) {
            val mIGuideService = AppServices.getService(AbsGuideService::class.java.name) as AbsGuideService?
            if (null != mIGuideService && delegateView is Fragment) {
                mGuideApi = mIGuideService.obtain(delegateView)
            }
        }

        if (null != mGuideApi) {
            L.d(TAG, "requestShowGuideMaskLayer")
        } else {
            L.w(TAG, "guideService.obtain() return mGuideApi is null，" +
                    " can't execute method-requestShowGuideMaskLayer。")
        }

        // Skipped when obtain failed; the log above records which case happened.
        mGuideApi?.showGuideMask()
    }

    /**
     * Security counts as enabled exactly when the tab is selected.
     */
    private fun isSecurityEnabled(): Boolean = isTabSelected()

    override fun hideSecurityEntry() {
        L.v(TAG, "hideSecurityEntrance")

        mIsSecurityEntranceVisible = false

        delegateView?.hideSecurityEntry()
    }

    override fun setPresenter(presenter: SecurityContract.Presenter) {
        L.v(TAG, "setPresenter")

        mPresenter = presenter
    }
}
