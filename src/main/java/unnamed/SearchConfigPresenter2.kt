/*
 * Drives device configuration from the search screen. Each launch method opens a binding screen or
 * dialog with a request code. onActivityResult routes the returned Intent by that same code to a
 * handler, which rewrites the host's device list, its active-limit list or a bean's configStatus,
 * then asks the host or view to show the outcome. handleMessage stores scan updates in the host's
 * config map keyed by deviceConfigId and tells the host when an id first appears. Between calls it
 * keeps the chosen gateway id, whether the user picked one, and the Wi-Fi SSID and password.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity
import com.tuya.smart.deviceconfig.auto.activity.LightningDeviceBindActivity
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.searchv2.Contract
import com.tuya.smart.deviceconfig.searchv2.blewifi.SearchBleWifiConfigActivity
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * 配网 Presenter
 *
 * 启动各类配网页面（免扫码、带码、BLE Wi-Fi、Mesh 网关、Mesh 子设备、Lightning），
 * 处理配网消息与各页面的回传结果，并将设备与状态同步给 Host 与 View。
 */
class SearchConfigPresenter2(
    mContext: Context,
    mView: Contract.View,
    mHost: Contract.HostPresenter
) : Contract.BasePresenter(mContext, mView, mHost), Contract.ConfigPresenter {

    private val model: DeviceActivatorModel = mHost.getModel()
    /**
     * Becomes true only when a non-empty gateway id comes back under request code 4106. It gates
     * the over-limit tip in handleMessage.
     */
    private var gatewaySelected: Boolean = false
    /**
     * ssid and password are filled only by handleWifiCredentials and read by saveWifiPassword.
     * Until then both stay null and nothing is saved.
     */
    private var ssid: String? = null
    private var password: String? = null
    /**
     * Null or empty means no gateway is chosen. In that state selectFirstOnlineDevice tries to
     * pick one, and notifyGatewayId sends an empty string.
     */
    private var selectedGatewayId: String? = null
    /**
     * These collections are obtained from the host once, at construction. The handlers clear and
     * refill them in place rather than replacing them.
     */
    private val configBeans: MutableMap<String, DeviceScanConfigBean> = mHost.getConfigBeans()
    private val devices: MutableList<DeviceBean> = mHost.getDevices()
    private val activeLimitBeans: MutableList<TyDeviceActiveLimitBean> = mHost.getActiveLimitBeans()
    private val subDevIds: MutableList<String> = mHost.getSubDevIds()

    init {
        // 无网关或仅一个网关时通知 View
        val subList = model.getZigbeeDevices()
        // This fires for zero or one gateway; with two or more the view is not notified. It runs
        // once, at construction.
        if (subList.isEmpty() || subList.size == 1) {
            mView.onSingleOrNoGateway()
        }
    }

    /** 重新开始自动激活 */
    fun onRetry() {
        model.autoActivate()
    }

    /**
     * 未选网关时，若仅有一个网关且在线则自动选中它；已选网关时重新开始子设备搜索
     */
    fun selectFirstOnlineDevice() {
        // 如果 selectedGatewayId 为空，则试探性的去查找一次在线网关
        if (TextUtils.isEmpty(selectedGatewayId)) {
            val gateways = model.getZigbeeDevices()

            // A selection is made only when the list holds exactly one gateway and it is online.
            // With zero or several gateways, or one offline, nothing is started and
            // selectedGatewayId stays empty.
            if (gateways.size == 1) {
                val isOnLine = gateways[0].isOnline
                if (isOnLine) {
                    val devId = gateways[0].devId
                    // In both branches the current sub-device search is stopped before it is
                    // started for the chosen gateway.
                    model.stopSubDevice()
                    model.startSubDevice(devId)
                    selectedGatewayId = devId
                }

            }
        } else {
            // 非空时，直接检测
            model.stopSubDevice()
            selectedGatewayId?.let { model.startSubDevice(it) }
        }
    }

    /**
     * 启动免激活免扫码配网页面
     *
     * @param configBean 设备配置信息
     */
    fun startFreeScanDeviceBind(configBean: DeviceScanConfigBean) {
        val intent = Intent(getContext(), FreeScanDeviceBindActivity::class.java)
        // The bean travels as a JSON string under configBean. Its result returns to
        // onActivityResult as request code 4102 and is handled by handleConfigStatus3.
        intent.putExtra("configBean", JSONObject.toJSONString(configBean))
        getContext().startActivityForResultWithAnim(
            intent, 4102
        )
    }

    /**
     * 启动扫码配网页面
     *
     * @param configBean 设备配置信息
     */
    fun startFreeScanDeviceBindWithCode(configBean: DeviceScanConfigBean) {
        // Same screen and extra as startFreeScanDeviceBind, but request code 4101 routes the
        // result to handleBindError instead.
        val intent = Intent(getContext(), FreeScanDeviceBindActivity::class.java)
        intent.putExtra("configBean", JSONObject.toJSONString(configBean))
        getContext().startActivityForResultWithAnim(
            intent, 4101
        )
    }

    /**
     * 启动蓝牙 Wi-Fi 配网页面
     *
     * @param configBean 设备配置信息
     */
    fun startBleWifiConfig(configBean: DeviceScanConfigBean) {
        // getContext() must be an Activity or this cast throws. The result also returns under 4101
        // to handleBindError.
        SearchBleWifiConfigActivity.startForResult(
            getContext() as Activity,
            4101,
            configBean.deviceConfigId
        )
    }

    /**
     * 启动 Mesh 网关配网对话框
     *
     * @param configBean 设备配置信息
     */
    fun showMeshGatewayDialog(configBean: DeviceScanConfigBean) {
        val data = Bundle()
        // The dialog receives the config id and the bean's data as JSON. Request code 4103 brings
        // its result to handleDeviceBindResult, which needs config_id back in order to update the
        // bean.
        data.putString("config_id", configBean.deviceConfigId)
        data.putString("data", com.alibaba.fastjson.JSON.toJSONString(configBean.data))
        SchemeRouter.openRequest(
            SchemeRouter.buildRequestWithExtras(getContext(), "meshGwDialogConfig", data).setRequestCode(
                4103
            )
        )
    }

    /**
     * 按指定类型启动 Mesh 配网对话框
     *
     * @param configBean 设备配置信息
     * @param type       Mesh 类型
     */
    fun showMeshDialogWithType(configBean: DeviceScanConfigBean, type: String) {
        val data = Bundle()
        data.putString("config_id", configBean.deviceConfigId)
        data.putString("data", com.alibaba.fastjson.JSON.toJSONString(configBean.data))
        // Adds the mesh type and a fixed type of 0 to the same extras the gateway dialog gets.
        // Request code 4104 routes the result to handleSuccessResult.
        data.putString("mesh_type", type)
        data.putInt("type", 0)
        SchemeRouter.openRequest(
            SchemeRouter.buildRequestWithExtras(getContext(), "meshDialogConfig", data).setRequestCode(
                4104
            )
        )
    }

    /**
     * 启动 Lightning 配网页面
     *
     * @param configBean 设备配置信息
     */
    fun startLightningBind(configBean: DeviceScanConfigBean) {
        val beans = ArrayList<DeviceScanConfigBean>()
        beans.add(configBean)
        // Started without a request code, so its outcome does not reach onActivityResult here.
        LightningDeviceBindActivity.start(getContext(), beans)
    }

    /** 停止搜索，中止所有激活流程 */
    fun stopSearch() {
        model.stopAllActivation()
    }

    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj as Result<*>
        when (msg.what) {
            // Codes 9 and 48 only cache the bean. Codes 32 and 64 also record type-8 sub-device
            // ids, and 16 also persists the Wi-Fi password. A non-bean obj is ignored.
            9 -> {
                val formatData = result.obj as? DeviceScanConfigBean
                formatData?.let { onStatusChanged(it) }
            }
            32 -> {
                val formatData = result.obj as? DeviceScanConfigBean
                formatData?.let { onDeviceBound(it) }
            }
            64 -> {
                val formatData = result.obj as? DeviceScanConfigBean
                formatData?.let { onSubDeviceBound(it) }
            }
            48 -> {
                val formatData = result.obj as? DeviceScanConfigBean
                formatData?.let { onConfigUpdated(it) }
            }
            16 -> {
                val formatData = result.obj as? DeviceScanConfigBean
                formatData?.let { onConfigSuccess(it) }
            }
            33 -> {
                // errorCode is compared as a number; any other non-empty value is ignored.
                // The tip shows only after a gateway has been picked.
                val errorCode = (msg.obj as? Result<*>)?.errorCode as? String
                if (!errorCode.isNullOrEmpty() && errorCode.toIntOrNull() == ConfigError.SUB_DEV_OVER_LIMIT.errorCode && gatewaySelected) {
                    getView().showTip(ConfigError.SUB_DEV_OVER_LIMIT.desc)
                }
            }
        }
        // Every message is reported as handled, whether or not its code matched.
        return true
    }

    /**
     * 处理各配网页面返回的结果
     *
     * @param requestCode 请求码，用于区分不同流程
     * @param resultCode  返回码（Activity.RESULT_OK 或 Activity.RESULT_CANCELED）
     * @param data        附带数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 4100, 2050 and 4106 are not launched from this class; the others match the launch
        // methods above. resultCode is used only for 4103.
        when (requestCode) {
            4100 -> {
                // Wi-Fi 凭证回传
                handleWifiCredentials(data)
            }
            4101 -> {
                // 配网绑定结果，携带设备信息或错误详情
                handleBindError(data)
            }
            2050 -> {
                // 配网结果（类型 9）
                handleConfigStatus9(data)
            }
            4103 -> {
                // Mesh 网关配网完成，携带设备配置 ID 与设备 ID
                handleDeviceBindResult(data, resultCode)
            }
            4104 -> {
                // Mesh 子设备配网结果，携带子设备列表
                handleSuccessResult(data)
            }
            4102 -> {
                // 免扫码配网结果：更新设备列表与激活限制列表
                handleConfigStatus3(data)
            }
            4106 -> {
                // 用户选择网关后的回传，同步选中的网关 ID 与名称
                handleGatewaySelected(data)
            }
        }
    }

    /**
     * 通知 Host 当前选中的网关 ID（无网关时传空字符串）
     */
    override fun notifyGatewayId() {
        getHost().setGatewayId(selectedGatewayId ?: "")
    }

    /**
     * 处理 Mesh 子设备配网结果
     * 解析返回数据中的设备列表，加载设备信息并更新配置状态
     *
     * @param data 回传 Intent，携带 success_data（设备 ID 列表）、config_id、config_data
     */
    private fun handleSuccessResult(data: Intent?) {
        // A null Intent changes nothing.
        data?.let {
            val dataList = JSONObject.parseArray(
                it.getStringExtra("success_data"), String::class.java
            )
            val deviceConfigId = it.getStringExtra("config_id")
            val deviceConfigData = it.getStringExtra("config_data")

            dataList?.let { ids ->
                val sets = HashSet<String>(ids)
                getHost().getDevices().clear()
                for (id in sets) {
                    val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(id)
                    if (deviceBean != null) {
                        getHost().getDevices().add(deviceBean)
                    }
                }
                // Status and result follow the raw list size, not the number of devices found. For
                // example, ["a","a"] shows result 5 with one device, while [] marks the bean 4098
                // and shows nothing. Without a config id neither happens, although the devices
                // were already replaced.
                if (!deviceConfigId.isNullOrEmpty()) {
                    // extra is written only if the host map already holds this config id.
                    getHost().getConfigBeans()[deviceConfigId]?.extra = deviceConfigData
                    if (ids.size == 0) {
                        getHost().getConfigBeans()[deviceConfigId]?.configStatus =
                            4098
                    } else {
                        getHost().showConfigResult(5)
                    }
                }
            }
        }
    }

    /**
     * 处理用户选中网关后的回传
     * 同步更新 Presenter 持有的网关 ID，并刷新 View 层的网关名称显示
     * 若网关发生变化，重新触发子设备扫描
     *
     * @param data 回传 Intent，携带 selectedGatewayId 和 selectedGatewayName
     */
    private fun handleGatewaySelected(data: Intent?) {
        data?.let {
            val selectedGwId = it.getStringExtra("selectedGatewayId")
            val selectedGwName = it.getStringExtra("selectedGatewayName")

            // An empty or missing id leaves the gateway, its name and gatewaySelected untouched.
            if (!TextUtils.isEmpty(selectedGwId)) {
                // 用户选择/切换了网关，重新触发子设备扫描
                if (selectedGwId != selectedGatewayId) {
                    selectedGatewayId = selectedGwId
                    selectFirstOnlineDevice()
                }

                selectedGatewayId = selectedGwId

                if (!selectedGwName.isNullOrEmpty()) {
                    getView().showGatewayName(selectedGwName)
                }

                gatewaySelected = true
            }
        }
    }

    /**
     * 处理 Mesh 网关配网完成后的单设备绑定结果
     * 根据回传的 resultCode 更新设备配置状态：
     * - RESULT_OK + 有效 devId → config_status = 4099
     * - 其他 → config_status = 4098
     *
     * @param data       回传 Intent，携带 devId 和 config_id
     * @param resultCode Activity.RESULT_OK 表示绑定成功
     */
    private fun handleDeviceBindResult(data: Intent?, resultCode: Int) {
        data?.let {
            val devId = it.getStringExtra("devId")
            val deviceConfigId = it.getStringExtra("config_id")

            // Without config_id the handler returns early, so neither the view nor the host hears
            // about this result.
            if (deviceConfigId.isNullOrEmpty()) return@let

            // Example: RESULT_OK with devId "d1" shows result 4 and sets 4099. RESULT_CANCELED, or
            // RESULT_OK with an empty devId, shows failure 4 and sets 4098.
            if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(devId)) {
                var deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                // A device missing from the SDK cache is still reported, as a new bean carrying
                // only its id and an empty name.
                if (deviceBean == null) {
                    deviceBean = DeviceBean()
                    deviceBean.devId = devId
                    deviceBean.name = ""
                }
                devices.clear()
                devices.add(deviceBean)
                getHost().showConfigResult(4)

                // The status is written only if the map already holds this config id.
                configBeans[deviceConfigId]?.configStatus =
                    4099
            } else {
                getView().showConfigFailed(4)
                configBeans[deviceConfigId]?.configStatus =
                    4098
            }
        }
    }

    /**
     * 处理配网绑定回传
     *
     * - 带有 devId 时，把设备放入设备列表并通知 Host
     * - 错误码为 DEVICE_ALREADY_BIND / GUEST_NOT_SUPPORT_STRONG_BIND 时，构造激活限制项交给 Host
     * - 其余情况通知 View 配网失败
     */
    private fun handleBindError(data: Intent?) {
        data?.let {
            val devId = it.getStringExtra("key_deviceId")
            val dName = it.getStringExtra("key_deviceName")
            val errorCode = it.getStringExtra("key_error_code")
            val errorMsg = it.getStringExtra("key_error_msg")
            val errorDevId = it.getStringExtra("key_error_devId")
            val errorIconUrl = it.getStringExtra("key_error_iconUrl")
            val errorName = it.getStringExtra("key_error_name")

            // A returned device id takes precedence over any error extras; the error codes are
            // examined only when it is absent.
            if (!TextUtils.isEmpty(devId)) {
                var deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                if (deviceBean == null) {
                    deviceBean = DeviceBean()
                    deviceBean.devId = devId
                    // The name comes from key_deviceName and is null when that extra is absent.
                    deviceBean.name = dName
                }
                devices.clear()
                devices.add(deviceBean)
                getHost().showConfigResult(2)
            } else {
                // Only these two codes build an active-limit entry for the host. Any other code,
                // or none at all, goes to the view as failure 2.
                if (TextUtils.equals(errorCode, "DEVICE_ALREADY_BIND") || TextUtils.equals(
                        errorCode,
                        "GUEST_NOT_SUPPORT_STRONG_BIND"
                    )
                ) {
                    val bean = TyDeviceActiveLimitBean()
                    bean.errorCode = errorCode
                    bean.errorMsg = errorMsg
                    bean.id = errorDevId
                    bean.iconUrl = errorIconUrl
                    bean.name = errorName

                    activeLimitBeans.clear()
                    activeLimitBeans.add(bean)
                    getHost().showConfigResult(2)
                } else {
                    getView().showConfigFailed(2)
                }
            }
        }
    }

    /**
     * 处理请求码 2050 的配网结果
     * 成功时从缓存中读取设备列表和激活限制列表；失败时通知 View
     *
     * @param data 回传 Intent，携带 configStatus 布尔值
     */
    private fun handleConfigStatus9(data: Intent?) {
        data?.let {
            // A missing extra reads as false, so an Intent without configStatus counts as a
            // failure.
            val isSucceed = it.getBooleanExtra("configStatus", false)
            if (isSucceed) {
                val devices = DeviceCache.getInstance().getDevices()
                // A null cache result leaves that list as it was, yet result 9 is still shown. The
                // local devices shadows the field, which is why this.devices is used.
                devices?.let { list ->
                    this.devices.clear()
                    this.devices.addAll(list)
                }

                val activeLimits = DeviceCache.getInstance().getActiveLimits()
                activeLimits?.let { list ->
                    activeLimitBeans.clear()
                    activeLimitBeans.addAll(list)
                }
                getHost().showConfigResult(9)
            } else {
                getView().showConfigFailed(9)
            }
        }
    }

    /**
     * 处理免扫码配网页面的结果
     * 配网成功时从缓存中同步更新设备列表和激活限制列表；失败时通知 View
     *
     * @param data 回传 Intent，携带 configStatus 布尔值
     */
    private fun handleConfigStatus3(data: Intent?) {
        data?.let {
            // Same flow as handleConfigStatus9, with 3 as both the result and the failure code.
            val isSucceed = it.getBooleanExtra("configStatus", false)
            if (isSucceed) {
                val devices = DeviceCache.getInstance().getDevices()
                devices?.let { list ->
                    this.devices.clear()
                    this.devices.addAll(list)
                }

                val activeLimits = DeviceCache.getInstance().getActiveLimits()
                activeLimits?.let { list ->
                    activeLimitBeans.clear()
                    activeLimitBeans.addAll(list)
                }
                getHost().showConfigResult(3)
            } else {
                getView().showConfigFailed(3)
            }
        }
    }

    /**
     * 处理 Wi-Fi 凭证回传
     * 保存回传的 SSID 和密码，停止当前配网后携带 Wi-Fi 凭证重新启动
     *
     * @param data 回传 Intent，携带 ssid 和 password
     */
    private fun handleWifiCredentials(data: Intent?) {
        data?.let {
            ssid = it.getStringExtra("ssid")
            password = it.getStringExtra("password")
            // The view is flagged as having Wi-Fi info even when ssid is null.
            getView().setWifiInfoReceived(true)
            // stopEzNoBind runs first, and startEzNoBind follows only when an ssid came back. A
            // missing ssid therefore leaves it stopped.
            model.stopEzNoBind()
            ssid?.let { ssid -> model.startEzNoBind(ssid, password) }
        }
    }

    /**
     * 缓存配置并保存 Wi-Fi 密码
     */
    private fun onConfigSuccess(formatData: DeviceScanConfigBean) {
        cacheConfigBean(formatData)
        // The password is saved on every message 16, using whatever credentials
        // handleWifiCredentials last stored.
        saveWifiPassword()
    }

    /**
     * 更新缓存
     */
    private fun onConfigUpdated(formatData: DeviceScanConfigBean) {
        cacheConfigBean(formatData)
    }

    /**
     * 更新缓存并记录子设备 ID
     */
    private fun onSubDeviceBound(formatData: DeviceScanConfigBean) {
        cacheConfigBean(formatData)
        recordSubDeviceId(formatData)
    }

    /**
     * 更新缓存并记录子设备 ID
     */
    private fun onDeviceBound(formatData: DeviceScanConfigBean) {
        cacheConfigBean(formatData)
        recordSubDeviceId(formatData)
    }

    /**
     * 记录类型为 8 的子设备 ID
     */
    private fun recordSubDeviceId(formatData: DeviceScanConfigBean) {
        // There is no duplicate check, so a type-8 bean arriving in both message 32 and message 64
        // adds its id twice.
        if (formatData.deviceType == 8 && formatData.deviceBean != null) {
            val subDevId = formatData.deviceBean.devId
            subDevIds.add(subDevId)
        }
    }

    /**
     * 仅更新缓存
     */
    private fun onStatusChanged(formatData: DeviceScanConfigBean) {
        cacheConfigBean(formatData)
    }

    /**
     * 缓存配置 Bean
     * 若该配置已存在则仅更新缓存值；首次添加时同时通知 Host
     */
    private fun cacheConfigBean(formatData: DeviceScanConfigBean) {
        // Both branches store the bean, replacing any earlier one whole. The only difference is
        // that onDeviceFound fires the first time a config id is seen.
        if (configBeans.containsKey(formatData.deviceConfigId)) {
            configBeans[formatData.deviceConfigId] = formatData
        } else {
            configBeans[formatData.deviceConfigId] = formatData
            getHost().onDeviceFound(formatData)
        }
    }

    /**
     * 保存 Wi-Fi 密码
     * 只在 Wi-Fi 密码和 SSID 均不为空时才保存。
     */
    private fun saveWifiPassword() {
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(ssid)) {
            // The key is the prefix plus the SSID, so each network keeps one password and a later
            // save overwrites it. The null check above guarantees the assertion holds.
            PreferenceStore.putString2("TY_WIFI_PASSWD" + ssid, password!!)
        }
    }
}
