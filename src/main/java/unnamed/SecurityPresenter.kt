/*
 * Connects the security view to the home security service. On construction it registers itself
 * with the view and looks up the service once. If the service is missing, the navigation and check
 * calls do nothing and alarm-message detection returns false. An entrance check switches both the
 * view's entry and the scene service's visibility, and an alarm check that reports true opens the
 * SOS screen. The caller's listener is always notified before this presenter reacts.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.security.api.AbsSecurityService
import com.tuya.smart.homepage.security.api.SecurityContract

class SecurityPresenter(private val useCaseHandler: UseCaseRunner,
                        private val view: SecurityContract.View<SecurityContract.Presenter>)
    : SecurityContract.Presenter {

    companion object {
        private val TAG = SecurityPresenter::class.java.simpleName
    }

    /**
     * This is null when no service was found, so every use below is null-safe.
     */
    private var homeSecurityService: AbsHomeSecurityService? = null

    init {
        this.view.setPresenter(this)
        homeSecurityService = ServiceFinder.getService(AbsHomeSecurityService::class.java.name)
    }

    fun showHomeSecurity() {
        // Show and hide keep the view and the scene service in agreement: showing the entry pairs
        // with VISIBLE, and hiding it pairs with GONE.
        view.showSecurityEntry()
        // The service is looked up on every call instead of being cached.
        val subscriptionSceneService = ServiceFinder.getService(AbsSecurityService::class.java.name) as AbsSecurityService
        subscriptionSceneService.updateVisibility(View.VISIBLE)
    }

    fun hideHomeSecurity() {
        view.hideSecurityEntry()
        val subscriptionSceneService = ServiceFinder.getService(AbsSecurityService::class.java.name) as AbsSecurityService
        subscriptionSceneService.updateVisibility(View.GONE)
    }

    override fun gotoHomeSecurity(context: Context) {
        L.v(TAG, "gotoHomeSecurity")
        homeSecurityService?.gotoHomeSecurity(context)
    }

    override fun gotoHomeSecuritySos(context: Context) {
        L.v(TAG, "gotoHomeSecuritySos")
        homeSecurityService?.gotoHomeSecuritySos(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?) {
        L.v(TAG, "checkHomeSecurityEntrance")
        this.homeSecurityService?.checkHomeSecurityEntrance(homeId, object : OnResultCallbackListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMsg))
                // On error the entry visibility is left unchanged.
                listener?.onError(errorCode, errorMsg)
            }

            override fun onSuccess(hasHomeArmed: Boolean) {
                L.d(TAG, String.format("onSuccess, entrance: %b", hasHomeArmed))
                // Example: hasHomeArmed true gives the listener true, shows the entry and sets the
                // scene service to VISIBLE. False gives the listener false, hides the entry and
                // sets it to GONE.
                listener?.onSuccess(hasHomeArmed)
                if (hasHomeArmed) {
                    showHomeSecurity()
                } else {
                    hideHomeSecurity()
                }
            }
        })
    }

    override fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?) {
        L.v(TAG, "checkHomeSecurityAlarm")
        this.homeSecurityService?.checkHomeSecurityAlarm(homeId, object : OnAlarmStatusListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMsg))
                listener?.onError(errorCode, errorMsg)
            }

            override fun onSuccess(alarmStatus: Boolean?) {
                L.d(TAG, String.format("onSuccess, alarm: %b", alarmStatus))
                listener?.onSuccess(alarmStatus)
                // A null status is passed to the listener but causes no navigation. False does
                // nothing further, and only true can open the SOS screen.
                alarmStatus?.let {
                    var context = view.getActivity()
                    if (null == context) {
                        // If the view has no activity, AppExiter.getCurrentActivity() is used
                        // instead. If both are null, the SOS screen is skipped even on an alarm.
                        context = AppExiter.getCurrentActivity()
                    }
                    if (it && null != context) {
                        homeSecurityService?.gotoHomeSecuritySos(context)
                    }
                }
            }
        })
    }

    override fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean {
        L.v(TAG, "isHomeSecurityAlarmMessage")
        // Returns false when the home security service is missing.
        return homeSecurityService?.isHomeSecurityAlarmMessage(homeId, data) ?: false
    }
}
