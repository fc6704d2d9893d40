/*
 * Drives BLE-plus-Wi-Fi activation of one device, identified by its UUID, and reports the outcome
 * as an ActiveEvent on the Tuya SDK event bus. cancel() runs the base cancel step and then starts
 * activation through a DeviceActivatorModel built on the base handler. Its listener turns error,
 * limit and success callbacks into events, and delays the limit and success events by 2.5 seconds.
 * showStopDialog() and stopDeviceConfig() share the base active flag: confirming the dialog sets
 * the flag and stops activation, so later calls show no dialog.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class BleWifiBindPresenter(
    activity: Activity,
    fragment: Fragment,
    deviceView: IBindDeviceView,
    mDeviceUUID: String
) : BaseBindPresenter(fragment.activity, fragment, deviceView) {
    private val deviceUuid = mDeviceUUID
    /**
     * Built on the base mHandler, the same handler that schedules the delayed limit and success
     * events below.
     */
    private val deviceActivator: DeviceActivatorModel = DeviceActivatorModel(activity,mHandler)

    override fun cancel() {
        super.cancel()
        view.b(deviceUuid)
        // ssid, password and token come from the base presenter, read from the fragment arguments.
        deviceActivator.startBleWifiActivate(deviceUuid, ssid, password, token, object :
            ITyDeviceActiveListener {
            override fun onFind(devId: String) {

            }

            override fun onActiveError(bean: TyDeviceActiveErrorBean) {
                // Posted at once, with devId and devName left empty; only the error code and
                // message are taken from the bean.
                postActivationEvent("", deviceUuid, "", ActiveEvent.Status2.FAIL, bean.errCode, bean.errMsg)
            }

            override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
                view.d()
                view.c()
                // The FAIL event waits 2500 ms, the same delay as success, and carries the limit
                // bean so listeners get its details.
                mHandler.postDelayed({
                    postActivationEvent(
                        limitBean.id,
                        deviceUuid,
                        limitBean.name,
                        ActiveEvent.Status2.FAIL,
                        limitBean.errorCode,
                        limitBean.errorMsg,
                        limitBean
                    )
                }, 2500L)
            }

            override fun onBind(devId: String) {

            }

            override fun onActiveSuccess(deviceBean: DeviceBean) {
                view.d()
                view.c()
                mHandler.postDelayed({
                    // Success carries no error fields, so postActivationEvent's empty-string
                    // defaults and null limit bean apply.
                    postActivationEvent(
                        deviceBean.devId,
                        deviceUuid,
                        deviceBean.name,
                        ActiveEvent.Status2.SUCCESS
                    )
                }, 2500L)
            }


        })
    }

    override fun showStopDialog() {
        // The dialog appears only while active is false; confirming sets it to true before
        // stopping, so repeat calls do nothing.
        if (!active) {
            FamilyDialogUtils.a(
                activity,
                activity.getString(AppResource.StringRes.ty_simple_confirm_title),
                activity.getString(AppResource.StringRes.ty_add_stop),
                activity.getString(AppResource.StringRes.ty_confirm),
                activity.getString(AppResource.StringRes.cancel),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onCancelClick() {

                    }

                    override fun onConfirmClick() {
                        active = true
                        stopDeviceConfig()
                    }
                }
            )
        }
    }

    override fun stopDeviceConfig() {
        deviceActivator.stopBleWifi()
        activity.finish()
    }

    private fun postActivationEvent(
        devId: String,
        uuid: String,
        devName: String,
        status: ActiveEvent.Status2,
        errorCode: String = "",
        errorMsg: String = "",
        limitBean: TyDeviceActiveLimitBean? = null

    ) {
        val event =
            ActiveEvent(devId, uuid, devName, status, errorCode, errorMsg, limitBean)
        // BleWifiConfigPresenter listens on this bus and keeps only events whose uuid matches its
        // own.
        TuyaSdk.getEventBus().post(event)
    }
}
