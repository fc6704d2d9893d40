/*
 * Serves as the security API entry point and builds one presenter per plugin. Construction wraps
 * the fragment in a view delegate and creates the presenter with a use-case runner. Each API call
 * is logged and forwarded to that presenter. Home and scene logic objects created here all share
 * the same presenter.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.security.SecuritySceneFragmentLogic
import com.tuya.smart.homepage.security.api.AbsSceneSecurityLogic
import com.tuya.smart.homepage.security.api.SecurityApi
import com.tuya.smart.homepage.security.api.SecurityContract

class SecurityPlugin(context: Context, fragment: Fragment?) : SecurityApi {

    companion object {
        private val TAG = SecurityPlugin::class.java.simpleName
    }

    private var presenter: SecurityContract.Presenter? = null

    init {
        L.d(TAG, "Construct SecurityPlugin.")
        // If the fragment does not implement the security view, the delegate receives null in its
        // place.
        val securityViewDelegate = SecurityViewDelegate(context, fragment as? SecurityContract.View<SecurityContract.Presenter>)
        // The presenter's init calls setPresenter on the delegate, so the delegate is already
        // linked when this assignment completes.
        presenter = SecurityPresenter(UseCaseRunner.getInstance(DefaultUseCaseScheduler()), securityViewDelegate)
    }

    override fun getHomeLogic(fragment: Fragment?): TabLifecycleListener {
        return createHomeLogic(fragment)
    }

    override fun getSceneLogic(fragment: Fragment?): AbsSceneSecurityLogic {
        return createSceneLogic(fragment)
    }

    /**
     * Each call builds a new logic object, but every one receives the same presenter. Family and
     * tab callbacks from several logic objects therefore all drive one presenter.
     */
    fun createHomeLogic(fragment: Fragment?): SecurityHomeFragmentLogic {
        return SecurityHomeFragmentLogic(fragment, presenter!!)
    }

    fun createSceneLogic(fragment: Fragment?): SecuritySceneFragmentLogic {
        return SecuritySceneFragmentLogic(fragment, presenter!!)
    }

    override fun gotoHomeSecurity(context: Context) {
        L.v(TAG, "gotoHomeSecurity.")
        this.presenter?.gotoHomeSecurity(context)
    }

    override fun gotoHomeSecuritySos(context: Context) {
        L.v(TAG, "gotoHomeSecuritySos.")
        this.presenter?.gotoHomeSecuritySos(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?) {
        L.v(TAG, "checkHomeSecurityEntrance.")
        this.presenter?.checkHomeSecurityEntrance(homeId, listener)
    }

    override fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?) {
        L.v(TAG, "checkHomeSecurityAlarm.")
        this.presenter?.checkHomeSecurityAlarm(homeId, listener)
    }

    /**
     * Returns false when there is no presenter.
     */
    override fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean {
        L.v(TAG, "isHomeSecurityAlarmMessage.")
        return this.presenter?.isHomeSecurityAlarmMessage(homeId, data) ?: false
    }
}
