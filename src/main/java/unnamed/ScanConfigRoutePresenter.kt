/*
 * Turns events in the scan-configuration flow into navigation: system settings screens, Wi-Fi and
 * gateway choice, the find-device and completion activities, a mesh dialog and web pages opened
 * through Router. The model and both device lists are fetched from the host once, at construction.
 * handleMessage maps result messages to opening a web page or showing an error, then still hands
 * the message to the base class. handleResult reacts only to the completion activity's request
 * code.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.deviceconfig.auto.activity.FreeScanConfigCompleteActivity
import com.tuya.smart.deviceconfig.auto.activity.ScanConfigFindDeviceActivity
import com.tuya.smart.deviceconfig.auto.activity.ScanConfigSubChooseGatewayActivity
import com.tuya.smart.deviceconfig.base.activity.WorkWifiChooseActivity
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.searchv2.Contract
import com.tuya.smart.sdk.bean.DeviceBean

class ScanConfigRoutePresenter(mContext: Context, mView: Contract.View, mHost: Contract.HostPresenter) : Contract.BasePresenter(mContext, mView, mHost), Contract.RoutePresenter {
    /**
     * References taken once from the host; gotoConfigComplete serializes the two lists as they
     * stand when it runs.
     */
    private val controller: DeviceActivatorModel = mHost.getModel()
    private val activeBeans: List<DeviceBean> = mHost.getDevices()
    private val unbindBeans: List<TyDeviceActiveLimitBean> = mHost.getActiveLimitBeans()

    override fun gotoNetworkSettings() = NetworkUtils.openNetworkSettings(getContext())

    /**
     * Opens the system location settings with request code 4098, which handleResult ignores.
     */
    override fun gotoLocationSettings() = getContext().startActivityForResultWithAnim(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 4098)

    override fun gotoAppDetailSettings() {
        var toApplicationDetailsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // A package URI naming this app makes the settings screen show this app's own details
        // page.
        toApplicationDetailsIntent.data = Uri.fromParts("package", PackageUtils.getPackageName(getContext()), null)
        getContext().startActivityForResultWithAnim(toApplicationDetailsIntent, 4099)
    }

    override fun gotoWifiChoose() = WorkWifiChooseActivity.startForResult(getContext(), WorkWifiChooseActivity.ChooseType.AUTO_SCAN, 4100, 3)

    override fun requestCommonConfig(type: Int) = controller.fetchCommonConfig(type)

    override fun requestFaq(key: String) = controller.queryDomain("faq", key)

    private fun openHelpUrl(installHelpUrl: String) = openTuyaWeb(installHelpUrl)

    /**
     * Sends every current config bean to the find-device screen as one JSON array string, then
     * finishes the current activity.
     */
    fun openFindDevicePage() {
        var localConfigIntent = Intent(getContext(), ScanConfigFindDeviceActivity::class.java)
        localConfigIntent.putExtra("scanFindBeansJson", JSONObject.toJSONString(getHost().getConfigBeans().values))
        getContext().startActivityForResultWithAnim(localConfigIntent)
        finishActivity(getContext())
    }

    /**
     * Empty lists are left out entirely, so the receiver gets no extra rather than an empty JSON
     * array. The result comes back under 4105, which handleResult sends to handleConfigSuccess.
     */
    override fun gotoConfigComplete(configType: Int) {
        var intent = Intent(getContext(), FreeScanConfigCompleteActivity::class.java)
        if (!activeBeans.isEmpty()) {
            intent.putExtra("activeBeansJson", JSONObject.toJSONString(activeBeans))
        }

        if (!unbindBeans.isEmpty()) {
            intent.putExtra("unbindBeansJson", JSONObject.toJSONString(unbindBeans))
        }
        intent.putExtra("config_type", configType)
        getContext().startActivityForResultWithAnim(intent, 4105)
    }

    override fun gotoChooseGateway(id: String) {
        var gwScanConfigIntent = Intent(getContext(), ScanConfigSubChooseGatewayActivity::class.java)
        gwScanConfigIntent.putExtra("gateway_sub_selected_id", id)
        // Along with the chosen gateway id, the ZIGSUB config type travels as an extra; request
        // code 4106 is not acted on by handleResult.
        gwScanConfigIntent.putExtra("extra_device_config_type", DeviceConfigType.ZIGSUB.type)
        getContext().startActivityForResultWithAnim(gwScanConfigIntent, 4106, 3)
    }

    private fun openWebUrl(url: String) = openTuyaWeb(url)

    /**
     * Builds a Router request to the meshDialogConfig route carrying the bean's id and extra data,
     * the mesh type and a fixed type of 1, under request code 4104.
     */
    fun showMeshDialog(configBean: DeviceScanConfigBean, meshType: String) {
        var bundle = Bundle()

        bundle.putString("config_id", configBean.deviceConfigId)
        bundle.putString("data", configBean.extra)
        bundle.putString("mesh_type", meshType)
        bundle.putInt("type", 1)
        Router.openRequest(Router.makeRequest(getContext(), "meshDialogConfig", bundle).setRequestCode(4104))
    }

    private fun showError(msg: Result<*>) {
        // Errors are reported only when the context is an Activity; with any other context the
        // failure is dropped without notice.
        if (getContext() is Activity) {
            NetErrorUtils.handleNetworkError(getContext(), msg.errorCode, msg.error)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // The cast is unchecked: a message whose obj is not a Result throws here, even for codes
        // this class does not handle.
        val result = msg.obj as Result<*>

        when (msg.what) {
            // Both URL codes end in the same web helper; a payload that is not a String is
            // ignored.
            4353 -> {
                val installHelpUrl = result.obj as? String
                if (installHelpUrl != null) {
                    openHelpUrl(installHelpUrl)
                }
            }
            4354 -> {
                val url = result.obj as? String
                if (url != null) {
                    openWebUrl(url)
                }
            }
            4355 -> showError(result)


        }

        // Every message also reaches the base class, and its return value is passed on unchanged.
        return super.handleMessage(msg)
    }

    /**
     * Opens the URL through a web Router route, but only when no web view activity is already on
     * top, so a second page is not opened over a showing one.
     */
    private fun openTuyaWeb(tuyaUrl: String) {

        if (isTopActivityNotWebView()) {
            val bundle = Bundle()
            bundle.putString("Uri", tuyaUrl)
            Router.openRequest(Router.makeRequest(getContext(), "tuyaweb", bundle))
        }
    }

    /**
     * When the device was not already bound and exactly one id is listed, that id goes to
     * DeviceConfigManager3's notifyActiveFailed. With null data, a bound device, or zero or
     * several ids, nothing is notified. The activity is finished in every case.
     */
    private fun handleConfigSuccess(data: Intent?) {
        if (data != null) {
            val deviceAlreadyBind = data.getBooleanExtra("device_already_bind", false)
            if (!deviceAlreadyBind) {
                val configSuccessList = data.getStringArrayListExtra("config_success_id_list")
                if (configSuccessList != null && configSuccessList.size == 1) {
                    var devId = configSuccessList[0]
                    DeviceConfigManager3.getInstance().notifyActiveFailed(devId)
                }
            }
        }
        finishActivity(getContext())
    }

    // False while a web view activity is on top of the task; true otherwise or on failure.
    private fun isTopActivityNotWebView(): Boolean {
        try {
            val activityManager = getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the topmost task is requested; an exception from the service falls through to
            // true.
            val runningTaskInfos = activityManager.getRunningTasks(1)
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {

                var cn: ComponentName? = runningTaskInfos[0].topActivity
                if (cn != null) {
                    val clsName = cn.className
                    // Case-sensitive suffix match, so any class named like AbcWebViewActivity
                    // counts as a web view and returns false.
                    if (clsName.endsWith("WebViewActivity", false)) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
        }

        return true
    }

    /**
     * Only 4105, from gotoConfigComplete, is acted on; results for the other request codes started
     * here are ignored.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4105) {
            handleConfigSuccess(data)
        }
    }

    companion object {}
}
