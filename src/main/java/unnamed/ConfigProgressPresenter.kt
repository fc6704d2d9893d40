/*
 * Drives one device-pairing run and turns its progress and failures into view updates. startConfig
 * records the mode, SSID and password, builds an ActivatorBuilder2 whose listener feeds the find,
 * bind, success and error handlers below, starts the active manager and begins a countdown on a
 * one-thread scheduler. Boolean flags make each progress step and each failure path update the
 * view only once, even if the manager repeats a callback. searchDeviceBeans must be set before
 * startConfig, because the builder reads it then. The scheduler is shut down on success, when the
 * countdown ends, or in onDestroy.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity
import com.tuya.smart.deviceconfig.base.activity.WorkWifiChooseActivity
import com.tuya.smart.deviceconfig.base.contract.ConfigProgressContract
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ConfigProgressPresenter(private val mContext: Context, val mView: ConfigProgressContract.View) : BasePresenter(), ConfigProgressContract.Presenter {
    companion object {
        /**
         * AP and BLE_WIFI failures with these codes show a retry error, built by looking up the
         * matching ConfigError.
         */
        private val retryErrorCodes: HashSet<Int> = hashSetOf(
            ConfigError.FORM_ERROR.getErrorCode(),
            ConfigError.CANNOT_NOT_CONNECT_ROUTER.getErrorCode(),
            ConfigError.CONNOT_NOT_CONNECT_CLOUDY.getErrorCode(),
            ConfigError.DHCP_DISPATCH_FAIL.getErrorCode()
        )

        /**
         * AP and BLE_WIFI failures with this code show a router error instead of a retry error.
         */
        private val routerNotFoundCodes: HashSet<Int> = hashSetOf(ConfigError.NOT_FOUND_ROUTER.getErrorCode())

        /**
         * This code sends the user to re-enter the Wi-Fi password, through one of two screens,
         * instead of showing an error in the view.
         */
        private val passwordErrorCodes: HashSet<Int> = hashSetOf(ConfigError.WIFI_PASSWORD_ERROR.getErrorCode())

    }

    /**
     * These flags start false, and each is only ever set to true. So every step they guard runs at
     * most once per presenter.
     */
    private var isDeviceFinded: Boolean = false
    private var isRegistered: Boolean = false
    private var isActived: Boolean = false
    private var isFinished: Boolean = false
    private var isDestroyed: Boolean = false
    private var isStopped: Boolean = false
    private var activeManager: ITyActiveManager? = null
    /**
     * There is one worker, so countdown ticks never overlap. After shutdown the executor rejects
     * new schedules, so the countdown can only start before the first success, timeout or destroy.
     */
    private val mScheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var mConfigType:DeviceConfigType = DeviceConfigType.EZ
    private var mSsid: String = ""
    private var mPassword: String = ""
    /** The found mesh devices a mesh gateway pairing (MESH_GW) gives the Wi-Fi to. */
    var searchDeviceBeans: List<SearchDeviceBean>? = null


    /**
     * 配网方法，根据不同配网模式进行相应配网
     */
    override fun startConfig(ssid: String?, password: String?, token: String?, uuid: String?, devId: String?, mac: String?, bleWifiBeanEx: HgwBean?, mode: DeviceConfigType) {
        // Null SSID or password is stored as an empty string for the later preference write. The
        // builder still receives the raw nullable values.
        mConfigType=mode
        mSsid = ssid ?: ""
        mPassword = password ?: ""
        val builder = ActivatorBuilder2()
            .setContext(this.mContext)
            .setSsid(ssid).setPassword(password).setToken(token).setUuid(uuid)
            .setDevId(devId)
            .setHgwBean(bleWifiBeanEx)
            .setSearchDeviceBeans(searchDeviceBeans)
            .setServerTime(ActivatorStore.getServerTime())
            .setTimeout(120L).setListener(object : ITyMeshDeviceActiveListener {
                override fun onFind(devId: String) {
                    this@ConfigProgressPresenter.onDeviceFindSuccess()
                }

                override fun onBind(devId: String) {
                    this@ConfigProgressPresenter.onRegisterSuccess()
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    DeviceCache.getInstance().addDevice(deviceBean)
                    this@ConfigProgressPresenter.onActivationSuccess()
                }

                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    this@ConfigProgressPresenter.handleResult(errorBean.errCode)
                }

                // A limited activation is cached and then treated as a success. The view shows the
                // device as paired.
                override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
                    DeviceCache.getInstance().addActiveLimit(limitBean)
                    this@ConfigProgressPresenter.onActivationSuccess()
                }

                // A mesh gateway run (MESH_GW) ends here; its results came through the calls above.
                override fun onFinish() {
                }
            })
        // An unsupported mode throws here, before startActive or the countdown. By then
        // mConfigType, mSsid and mPassword are already updated.
        when (mode) {
            DeviceConfigType.EZ -> builder.setMode(ActivatorMode.EZ)
            DeviceConfigType.AP -> builder.setMode(ActivatorMode.AP)
            DeviceConfigType.QC -> builder.setMode(ActivatorMode.QC)
            DeviceConfigType.QRCODE -> builder.setMode(ActivatorMode.QR)
            DeviceConfigType.ZIGSUB, DeviceConfigType.SUB433 -> builder.setMode(ActivatorMode.SUB)
            DeviceConfigType.QC_NO_WIFI -> builder.setMode(ActivatorMode.QC_NO_WIFI)
            DeviceConfigType.WN -> builder.setMode(ActivatorMode.WN)
            DeviceConfigType.NB -> builder.setMode(ActivatorMode.NB)
            DeviceConfigType.GPRS -> builder.setMode(ActivatorMode.GPRS)
            DeviceConfigType.BT -> builder.setMode(ActivatorMode.SINGLE_BLE)
            DeviceConfigType.BLE_WIFI -> builder.setMode(ActivatorMode.BLE_WIFI)
            DeviceConfigType.MESH_GW -> builder.setMode(ActivatorMode.MESH_GW)
            else -> throw IllegalArgumentException("wrong config mode")
        }
        // If the facade returns null, nothing is activated, but the countdown still starts.
        this.activeManager = ActivatorFacade.getActiveManager()
        this.activeManager?.startActive(builder)
        this.startCountdown()
    }

    /**
     * This can be called more than once. Only the first call stops the manager, and isStopped is
     * set even when no manager exists.
     */
    fun cancelActivation() {
        if (!this.isStopped) {
            if (this.activeManager != null) {
                this.activeManager!!.stopActive()
            }
            this.isStopped = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.isDestroyed = true
        // The scheduler is shut down before the manager is stopped. Ticks already queued may still
        // run once, but no new ones are scheduled.
        this.mScheduledExecutorService.shutdown()
        this.cancelActivation()
    }

    private fun onDeviceFindSuccess() {
        L.d("pelo", "onDeviceFindSuccess")
        if (!this.isDeviceFinded) {
            this.isDeviceFinded = true
            this.mView.showDeviceFound()
        }
    }

    private fun onRegisterSuccess() {
        L.d("pelo", "onRegisterSuccess")
        if (!this.isRegistered) {
            this.isRegistered = true
            this.mView.showDeviceRegistered()
        }
    }

    private fun onActivationSuccess() {
        // Repeated success callbacks only post an empty event. The paired view and the password
        // write happen only on the first one.
        if (this.isActived) {
            EventPoster.postEmpty()
        } else {
            this.isActived = true
            this.mView.showDevicePaired()
            if (mConfigType == DeviceConfigType.AP ||
                mConfigType==DeviceConfigType.EZ||
                mConfigType==DeviceConfigType.QC||
                mConfigType==DeviceConfigType.BLE_WIFI||
                mConfigType==DeviceConfigType.MESH_GW
                ) {
                //更新wifi密码
                PreferenceStore.putString2("TY_WIFI_PASSWD" + mSsid, mPassword)
            }

        }

        // This runs on every success call and stops further countdown ticks.
        this.mScheduledExecutorService.shutdown()
    }

    private fun handleResult(errorCode: String) {
        this.dispatchError(errorCode)
    }

    private fun startCountdown() {
        // The counter is captured by the task and changed only inside the main-thread block.
        // Because of the post-decrement, the first tick (at 0 ms) tests 120 and shows 119. Later
        // ticks show 118 down to 0. The next tick tests 0, so it shuts down instead. Reaching zero
        // only stops the ticks and reports no failure by itself.
        var seconds: Long = 120L
        this.mScheduledExecutorService.scheduleAtFixedRate(object : Runnable {
            override fun run() {
                runOnMainThread {
                    if (seconds-- <= 0L) {
                        mScheduledExecutorService.shutdown()
                    } else {
                        mView.showTimeLeft(seconds)
                    }
                }

            }
        }, 0L, 1000L, TimeUnit.MILLISECONDS)
    }

    private fun dispatchError(errorCode: String?) {
        // The failure path is chosen by the mode stored in startConfig, not by the error code.
        // Only AP, BLE_WIFI and the sub-device modes look at the code.
        when (this.mConfigType) {
            DeviceConfigType.EZ -> this.handleEz()
            DeviceConfigType.AP -> this.handleAp(errorCode)
            DeviceConfigType.QC -> this.showQc()
            DeviceConfigType.BLE_WIFI -> this.handleBleWifi(errorCode)
            DeviceConfigType.BLE -> this.showBle()
            DeviceConfigType.QRCODE -> this.showQrCode()
            DeviceConfigType.ZIGSUB, DeviceConfigType.SUB433 -> this.handleSubDevice(errorCode)
            DeviceConfigType.WN -> this.showWn()
            DeviceConfigType.MESH_GW -> this.showMeshGw()
            DeviceConfigType.QC_NO_WIFI -> this.showQcNoWifi()
            // These modes report only the generic failure, keyed by their own type.
            DeviceConfigType.NB, DeviceConfigType.GPRS, DeviceConfigType.BT -> this.mView.showConfigFailure(this.mConfigType.type)
            else -> throw IllegalArgumentException("wrong config mode")
        }
    }

    private fun showQcNoWifi() {
        this.mView.showConfigFailure(DeviceConfigType.QC_NO_WIFI.type)
    }

    private fun showMeshGw() {
        this.mView.showMeshGwConfigFailure()
    }

    private fun showQc() {
        this.mView.showConfigFailure(DeviceConfigType.QC.type)
    }

    private fun showQrCode() {
        this.mView.showQrConfigFailure()
    }

    private fun showBle() {
        this.mView.showBleConfigFailure()
    }

    private fun handleSubDevice(errorCode: String?) {
        // A null or empty code gives the generic failure. A non-numeric code makes
        // Integer.parseInt throw NumberFormatException.
        if (errorCode != null && errorCode.length > 0) {
            val errCode = Integer.parseInt(errorCode)
            // Only the over-limit code gets its own message, which is the ConfigError description.
            // Any other number falls back to the generic failure.
            if (errCode == ConfigError.SUB_DEV_OVER_LIMIT.getErrorCode()) {
                this.mView.showFailureMessage(ConfigError.SUB_DEV_OVER_LIMIT.getDesc())
            } else {
                this.mView.showConfigFailure(this.mConfigType.getType())
            }
        } else {
            this.mView.showConfigFailure(this.mConfigType.getType())
        }

    }

    private fun showWn() {
        this.mView.showConfigFailure(DeviceConfigType.WN.type)
    }

    private fun handleEz() {
        // The link-mode counter is raised once per presenter, together with the failure view.
        // finishActivity still runs on every call.
        if (!this.isFinished) {
            this.isFinished = true
            ActivatorStore.setLinkMode(ActivatorStore.getLinkMode() + 1)
            this.mView.showConfigFailure(DeviceConfigType.EZ.type)
        }
        finishActivity(mContext)
    }

    private fun handleAp(errorCode: String?) {
        if (!this.isFinished) {
            this.isFinished = true
            // The string "1006" is checked before any parsing and gives the generic AP failure,
            // not a retry error.
            if (errorCode != null && "1006" == errorCode) {
                this.mView.showConfigFailure(DeviceConfigType.AP.type)
            } else if (errorCode != null && errorCode != "") {
                val errCode = Integer.parseInt(errorCode)
                val errSize = ConfigError.values().size

                // This is a range check against the number of ConfigError constants. For example,
                // with 20 constants, code 0 or 25 shows a retry error. findErrorByCode then
                // returns OTHER unless some constant carries that code.
                if (1 > errCode || errSize < errCode) {
                    this.mView.showRetryError(findErrorByCode(errCode))
                } else if (retryErrorCodes.contains(errCode)) {
                    this.mView.showRetryError(findErrorByCode(errCode))
                } else if (routerNotFoundCodes.contains(errCode)) {
                    mView.showRouterError(findErrorByCode(errCode))
                } else if (passwordErrorCodes.contains(errCode)) {
                    // With tracking enabled, a "close_all" event is posted and the DMS
                    // configuration screen opens. Otherwise the Wi-Fi chooser opens in its
                    // password-error state.
                    if (ActivatorStore.isTrackingEnabled()) {
                        EventPoster.postString("close_all")
                        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                        // that is not an Activity, so only that branch adds it.
                        if (mContext is Activity) {
                            mContext.startActivity(
                                Intent(
                                    mContext,
                                    ConfigAllDMSActivity::class.java
                                )
                            )
                        } else {
                            val intent = Intent(mContext, ConfigAllDMSActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(intent)
                        }
                    } else {
                        WorkWifiChooseActivity.start(
                            this.mContext,
                            WorkWifiChooseActivity.c.PASSWORD_ERROR
                        )
                    }
                } else {
                    this.mView.showRetryError(findErrorByCode(errCode))
                }
            } else {
                // An empty or null code is reported as a timeout retry error.
                mView.showRetryError(ConfigError.TIMEOUT)
            }

        }

        // This runs even when isFinished was already set, so repeated errors close the screen
        // again without updating the view.
        finishActivity(mContext)
    }

    /**
     * This follows the same order as handleAp: retry codes, then router code, then password code,
     * then a retry error for anything else. It has no "1006" case and no range check. A
     * non-numeric code throws from parseInt.
     */
    private fun handleBleWifi(errorCode: String?) {
        if (!this.isFinished) {
            this.isFinished = true
            if (errorCode != null && errorCode != "") {
                val errCode = Integer.parseInt(errorCode)
                if (retryErrorCodes.contains(errCode)) {
                    this.mView.showRetryError(findErrorByCode(errCode))
                } else if (routerNotFoundCodes.contains(errCode)) {
                    mView.showRouterError(findErrorByCode(errCode))
                } else if (passwordErrorCodes.contains(errCode)) {
                    if (ActivatorStore.isTrackingEnabled()) {
                        EventPoster.postString("close_all")
                        if (mContext is Activity) {
                            mContext.startActivity(
                                Intent(
                                    mContext,
                                    ConfigAllDMSActivity::class.java
                                )
                            )
                        } else {
                            val intent = Intent(mContext, ConfigAllDMSActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(intent)
                        }
                    } else {
                        WorkWifiChooseActivity.start(
                            this.mContext,
                            WorkWifiChooseActivity.c.PASSWORD_ERROR
                        )
                    }
                } else {
                    mView.showRetryError(findErrorByCode(errCode))
                }

            } else {
                mView.showRetryError(ConfigError.TIMEOUT)
            }
        }
        finishActivity(mContext)
    }

    /**
     * This is a linear scan that returns the first constant with that code. If none matches, it
     * returns OTHER, so callers always get a non-null error.
     */
    private fun findErrorByCode(errorCode: Int): ConfigError {
        for (config: ConfigError in ConfigError.values()) {
            if (config.getErrorCode() == errorCode) {
                return config
            }
        }

        return ConfigError.OTHER
    }

}
