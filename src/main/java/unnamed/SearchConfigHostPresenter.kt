/*
 * Runs the search-and-add screen: a search pass on a single background thread, timed prompts on
 * the main handler, placement of found-device icons, and routing of the chosen device to a
 * configuration flow. startSearch() stops any running search, restarts BLE, scan and mesh
 * searching, and schedules a Wi-Fi password prompt at 10 s and a timeout check at 90 s.
 * onDeviceFound() places each new icon at a random spot clear of earlier ones. startConfig() picks
 * a flow from the device type and then stops all searching.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.Message
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.base.activity.ConfigAllDMSActivity
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.searchv2.Contract
import com.tuya.smart.deviceconfig.searchv2.SearchConfigFragment
import com.tuya.smart.deviceconfig.searchv2.presenter.PermissionPresenter
import com.tuya.smart.deviceconfig.utils.wifiutil.Wifi
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.Random
import java.util.concurrent.Executors

/**
 * Hosts the device search screen. Each Contract.HostPresenter call is forwarded to one of five
 * sub-presenters, and they all share the found-device collections exposed through getConfigBeans(),
 * getDevices(), getActiveLimitBeans() and getSubDevIds().
 */
class SearchConfigHostPresenter(mContext: Context, mView: Contract.View) : BasePresenter(), Contract.HostPresenter {
    private val context = mContext
    val view: Contract.View = mView
    private val activator: DeviceActivatorModel = DeviceActivatorModel(context, mHandler)

    /**
     * Each getter hands out the live collection, so sub-presenters that read or change it share
     * state with this presenter.
     */
    override fun getConfigBeans(): HashMap<String, DeviceScanConfigBean> = devMap

    override fun getDevices(): ArrayList<DeviceBean> = devices

    override fun getActiveLimitBeans(): ArrayList<TyDeviceActiveLimitBean> = limitBeans

    override fun getSubDevIds(): ArrayList<String> = devIds

    override fun getModel(): DeviceActivatorModel = activator

    private val devMap = hashMapOf<String, DeviceScanConfigBean>()
    private val devices = arrayListOf<DeviceBean>()
    private val limitBeans = arrayListOf<TyDeviceActiveLimitBean>()
    private val devIds = arrayListOf<String>()
    /**
     * The sub-presenters receive this while the constructor is still running. usedRects and
     * executor are initialized after them, so none of their constructors may reach startSearch or
     * onDeviceFound.
     */
    private val presenter: Contract.HostPresenter = this
    private val permissionPresenter = PermissionPresenter(context, view, presenter)
    private val apConfigPresenter = ScanConfigRoutePresenter(context, view, presenter)
    private val scanPresenter = ScanResultPresenter(context, view, presenter)
    private val meshConfigPresenter = SearchConfigPresenter2(context, view, presenter)
    private val hostConfigPresenter = DeviceOperatePresenterImpl(context, view, presenter)


    /**
     * Read and written only inside the executor's runnables, which keeps all access on one thread.
     */
    private val usedRects = mutableListOf<Rect?>()



    /**
     * A single thread runs search restarts and icon placement one at a time, in the order they
     * were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Every message goes to four sub-presenters, not the permission one, and is always reported as
     * handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        scanPresenter.handleMessage(msg)
        apConfigPresenter.handleMessage(msg)
        meshConfigPresenter.handleMessage(msg)
        hostConfigPresenter.handleMessage(msg)
        return true
    }

    override fun checkPermissions() {
        permissionPresenter.checkPermissions()
    }

    override fun openBluetooth() {
        permissionPresenter.openBluetooth()
    }


    override fun gotoNetworkSettings() {
        apConfigPresenter.gotoNetworkSettings()
    }

    override fun gotoLocationSettings() {
        apConfigPresenter.gotoLocationSettings()

    }

    override fun gotoAppDetailSettings() {
        apConfigPresenter.gotoAppDetailSettings()
    }

    override fun gotoWifiChoose() {
        apConfigPresenter.gotoWifiChoose()
    }

    override fun requestCommonConfig(value: Int) {
        apConfigPresenter.requestCommonConfig(value)
    }

    fun openFindDevicePage() {
        apConfigPresenter.openFindDevicePage()
    }

    fun showMeshConfigPage(configBean: DeviceScanConfigBean, meshType: String) {
        apConfigPresenter.showMeshDialog(configBean, meshType)
    }

    override fun requestFaq(value: String) {
        apConfigPresenter.requestFaq(value)
    }

    override fun showConfigResult(value: Int) {
        apConfigPresenter.gotoConfigComplete(value)
    }

    override fun setGatewayId(path: String) {
        apConfigPresenter.gotoChooseGateway(path)
    }

    override fun chooseGateway() {
        meshConfigPresenter.notifyGatewayId()
    }

    override fun checkLocationService() {
        permissionPresenter.checkLocationService()
    }


    override fun startSearch() {
        executor.execute(object : Runnable {
            override fun run() {
                // Looper.prepare throws if this thread already has a Looper, so only the first
                // task the executor runs prepares one.
                if (android.os.Looper.myLooper() == null) {
                    Looper.prepare()
                }
                // Stopping first means a restart never leaves the previous scan and mesh search
                // running alongside the new one.
                stopSearch()

                log.debug("startSeatch")
                getModel().clearToken()

                scanPresenter.startBleSearch()
                scanPresenter.startScanIfReady()
                scanPresenter.refreshMeshDevices()
                meshConfigPresenter.onRetry()
                meshConfigPresenter.selectFirstOnlineDevice()
            }
        })

        // Because this clears every pending runnable and message, calling startSearch again
        // restarts both timers instead of adding a second pair.
        mHandler.removeCallbacksAndMessages(null) //移除所有的不完整任务，留以下的新任务

        mHandler.postDelayed(object : Runnable {
            override fun run() {
                promptWifiPassword()
            }
        }, 10000L)

        mHandler.postDelayed(object : Runnable {
            override fun run() {
                handleSearchTimeout()
            }
        }, 90000L)
    }

    override fun stopSearch() {
        log.debug("stopSearch")
        scanPresenter.stopConfigSearch()
        meshConfigPresenter.stopSearch()
    }

    override fun onDeviceFound(configBean: DeviceScanConfigBean) {
        executor.execute(object : Runnable {
            override fun run() {
                var rect = generateRandomRect()
                // Redraws until the rect is clear of every icon already placed, giving up after
                // MAX_PLACE_ATTEMPTS tries. Once 11 entries exist, generateRandomRect returns null
                // and the loop ends.
                var attempts = 1
                while (rect != null && hasOverlap(rect)) {
                    if (attempts >= MAX_PLACE_ATTEMPTS) {
                        rect = null
                        break
                    }
                    rect = generateRandomRect()
                    attempts++
                }
                if (rect != null) {
                    val finalRect = rect
                    runOnMainThread {
                        view.showDeviceIcon(finalRect, configBean)
                    }
                }
                // Added even when null, so a failed placement still uses one of the 11 slots.
                usedRects.add(rect)
            }
        })
    }

    //只有一个设备时按其类型直接进入对应的配网流程
    override fun startConfig() {
        // Two or more found devices open the list page. With one device, its deviceType picks the
        // flow; with none, or with a type outside 1 to 9, no flow starts. Example: a single type-7
        // device with configStatus 4097 goes to startMeshConfig with sigmesh, and any other status
        // goes to showMeshConfigPage.
        if (devMap.size > 1) {
            openFindDevicePage()
        } else {

            val collection = devMap.values
            val bean = collection.firstOrNull()
            bean?.let {
                when (it.deviceType) {
                    1 -> startHostConfig(it)
                    2 -> startApConfig(it)
                    3 -> startBleConfig(it)
                    4 -> startBluetoothConfig(it)
                    5 -> {
                        if (it.configStatus == 4097) {
                            startMeshConfig(it, "bluemesh")
                        } else {
                            showMeshConfigPage(it, "bluemesh")
                        }
                    }

                    6 -> startSigmeshConfig(it)
                    7 -> {
                        if (it.configStatus == 4097) {
                            startMeshConfig(it, "sigmesh")
                        } else {
                            showMeshConfigPage(it, "sigmesh")
                        }

                    }

                    8 -> showDeviceResult(it)
                    9 -> startGatewayConfig(it)
                }
            }
        }


        // Reached on every branch, so searching and auto refresh stop even when no flow was
        // started.
        scanPresenter.stopConfigSearch()
        meshConfigPresenter.stopSearch()
        hostConfigPresenter.disableAutoRefresh()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        meshConfigPresenter.onActivityResult(requestCode, resultCode, data)
        apConfigPresenter.handleResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        permissionPresenter.onDestroy()
        scanPresenter.onDestroy()
        apConfigPresenter.onDestroy()
        getModel().onDestroy()
        hostConfigPresenter.onDestroy()
        // Drops the pending 10 s prompt and the 90 s timeout so neither runs after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
    }


    fun startBleConfig(configBean: DeviceScanConfigBean) {
        meshConfigPresenter.startFreeScanDeviceBind(configBean)
    }

    fun startApConfig(configBean: DeviceScanConfigBean) {
        meshConfigPresenter.startFreeScanDeviceBindWithCode(configBean)
    }

    fun startSigmeshConfig(configBean: DeviceScanConfigBean) {
        meshConfigPresenter.startBleWifiConfig(configBean)
    }

    fun startBluetoothConfig(configBean: DeviceScanConfigBean) {
        meshConfigPresenter.showMeshGatewayDialog(configBean)
    }

    fun startMeshConfig(configBean: DeviceScanConfigBean, type: String) {
        meshConfigPresenter.showMeshDialogWithType(configBean, type)
    }

    fun startGatewayConfig(configBean: DeviceScanConfigBean) {
        meshConfigPresenter.startLightningBind(configBean)

    }

    override fun startBleSearch() {
        scanPresenter.startBleSearch()
    }

    override fun stopBleSearch() {
        scanPresenter.stopBleSearch()

    }

    override fun isBleEnabled(): Boolean {
        return permissionPresenter.isBleEnabled()
    }

    fun startHostConfig(configBean: DeviceScanConfigBean?) {
        hostConfigPresenter.onDeviceSelected(configBean)
    }

    override fun refreshDevices() {
        hostConfigPresenter.refreshDevices()
    }

    //是否与已显示的图标重叠
    private fun hasOverlap(rect: Rect): Boolean {
        for (usedRect in usedRects) {
            if (usedRect != null) {
                if (rect.intersect(usedRect)) {
                    return true
                }
            }
        }
        return false
    }

    //随机生成图标位置，最多11个

    private fun generateRandomRect(): Rect? {
        if (usedRects.size >= 11) {
            return null
        }
        // Icons are 60 dp wide and 86 dp tall. Left is drawn from 0 up to the screen width minus
        // one icon width, and top from a 194 dp band. Example: if the screen is 1080 px and 60 dp
        // converts to 180 px, left falls in 0 to 899 and right is left plus 180. Random.nextInt
        // needs a positive bound, so the screen must be wider than one icon.
        val randomLeft =
            Random().nextInt(getScreenWidth() - DimenUtil.dpToPx(context, 60f))
        val randomTop =
            Random().nextInt(DimenUtil.dpToPxInt(context, 194))
        val right = randomLeft + DimenUtil.dpToPx(context, 60f)
        val bottom = randomTop + DimenUtil.dpToPx(context, 86f)
        return Rect(randomLeft, randomTop, right, bottom)
    }


    private fun showDeviceResult(configBean: DeviceScanConfigBean) {
        // A device bean wins over an error bean, and the matching list is emptied so it holds only
        // this device's result. With neither bean, both lists stay as they were before the
        // complete page opens.
        if (configBean.deviceBean != null) {
            devices.clear()
            devices.add(configBean.deviceBean!!)
        } else if (configBean.errorRespBean != null) {
            limitBeans.clear()
            limitBeans.add(configBean.errorRespBean!!)
        }
        // Passes 8, the same value as the deviceType that routes here.
        apConfigPresenter.gotoConfigComplete(8)
    }


    //未搜到设备且没有已保存的 Wi-Fi 密码时提示用户
    private fun promptWifiPassword() {
        val ssid: String = Wifi.a.c()
        // The key matches the TY_WIFI_PASSWD + SSID key that BleWifiConfigPresenter writes after a
        // successful activation.
        val localPW: String = PreferenceStore.getString3("TY_WIFI_PASSWD" + ssid)
        if (devMap.isEmpty()) {
            // Only a non-empty current SSID together with a stored password skips the prompt; once
            // any device has been found, nothing is shown at all.
            if (ssid != "" && localPW.isNotEmpty()) {
                return
            }
            view.showWifiPasswordPrompt()
        }
    }

    //搜索超时仍无设备时提示并停止搜索
    private fun handleSearchTimeout() {
        if (devMap.isEmpty()) {
            // Nothing happens outside ConfigAllDMSActivity. Inside it, searching stops after 90 s
            // with no device found, and the timeout message appears only when context.i() returns
            // a SearchConfigFragment.
            if (context is ConfigAllDMSActivity) {
                if (context.i() is SearchConfigFragment) {
                    view.showSearchTimeout()
                }
                scanPresenter.stopConfigSearch()
                meshConfigPresenter.stopSearch()
            }
        }
    }


    companion object {
        private val log = Logger()
        private const val MAX_PLACE_ATTEMPTS = 100
    }

    class Logger {
        fun debug(msg: String) {
            // Every debug line is logged through L.d under one fixed tag.
            L.d("SearchConfigPresenterHFW", msg)
        }
    }
}
