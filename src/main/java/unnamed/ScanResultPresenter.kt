/*
 * Collects devices found by the model's local, lightning, BLE and mesh searches and turns each
 * into a DeviceScanConfigBean kept in a config map from the host, keyed by device id. Finds arrive
 * as messages. handleMessage dispatches them by code to one add method per source. Each add method
 * skips ids already in the map, stores a new bean and reports it through the host's onDeviceFound.
 * Some mesh advertisements are instead merged into an existing waiting bean, and the view's name
 * for that bean is updated with a count. configNames marks the mesh beans that accept such merges.
 */
package unnamed

import android.content.Context
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.android.ble.api.BleConfigType
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.searchv2.Contract

class ScanResultPresenter(mContext: Context, mView: Contract.View, mHost: Contract.HostPresenter) : Contract.BasePresenter(mContext, mView, mHost), Contract.ScanPresenter {
    private val controller: DeviceActivatorModel = mHost.getModel()
    /**
     * Taken from the host, which the route presenter also reads for the find-device page; new
     * beans are put straight into this map.
     */
    private val scanConfigs: MutableMap<String, DeviceScanConfigBean> = mHost.getConfigBeans()
    /**
     * Ids and names of mesh beans created by the together branch of addDiscoveredDevice. A present
     * key sends later advertisements down the merge path.
     */
    private val configNames: HashMap<String, String> = HashMap<String, String>()

    /**
     * Local search starts only when Wi-Fi is connected and not disabled; otherwise the call does
     * nothing and does not retry.
     */
    fun startScanIfReady() {
        if (NetworkUtils.isWifiConnected(getContext()) && !NetworkUtils.isWifiDisabled(getContext())) {
            controller.startLocalSearch()
        }
    }

    /**
     * Uses the primary lightning list for the current server time and falls back to the second
     * list only when the first is empty. If both are empty, no search starts.
     */
    fun refreshMeshDevices() {
        var searchs: List<String> = ActivatorFacade.getLightningList(ActivatorStore.getServerTime())
        if (!searchs.isEmpty()) {
            controller.startLightningSearch(searchs)
        } else {
            searchs = ActivatorFacade.getFallbackLightningList(ActivatorStore.getServerTime())
            if (!searchs.isEmpty()) {
                controller.startLightningSearch(searchs)
            }
        }
    }

    /**
     * Both BLE checks must hold; stopBleSearch uses the same guard, so a stop is skipped whenever
     * a start would have been.
     */
    override fun startBleSearch() {
        if (ActivatorStore.isBleSupported() && getHost().isBleEnabled()) {
            controller.startBleScan()
        }
    }

    fun stopConfigSearch() {
        controller.stopSearches()
    }

    override fun stopBleSearch() {
        if (ActivatorStore.isBleSupported() && getHost().isBleEnabled()) {
            controller.stopBleScan()
        }
    }

    /**
     * Codes 112, 80 and 96 go to lightning, gateway and BLE discovery handling, and a payload of
     * the wrong type is ignored. Every message is reported as consumed and never reaches the base
     * class. The Result cast throws for any other obj.
     */
    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj as Result<*>

        when (msg.what) {
            112 -> {
                val searchDeviceInfoBean = result.obj as? SearchDeviceInfoBean
                if (searchDeviceInfoBean != null)
                    addLightningDevice(searchDeviceInfoBean)
            }
            80 -> {
                val searchDeviceInfoBean1 = result.obj as? SearchDeviceInfoBean
                if (searchDeviceInfoBean1 != null)
                    addHgwDevice(searchDeviceInfoBean1)
            }
            96 -> {
                val tyDiscoverDeviceData = result.obj as? TyDiscoverDeviceData
                if (tyDiscoverDeviceData != null)
                    addDiscoveredDevice(tyDiscoverDeviceData)
            }
        }

        return true
    }

    private fun addLightningDevice(bean: SearchDeviceInfoBean) {
        // A bean with no lightning data, or whose uuid is already a key, is dropped. Otherwise the
        // uuid becomes the key and the bean gets device type 9.
        if (bean.lightningSearchBean != null && scanConfigs.get(bean.lightningSearchBean.uuid) == null) {
            var configBean = DeviceScanConfigBean()
            configBean.deviceConfigId = bean.lightningSearchBean.uuid
            configBean.deviceConfigIcon = bean.icon
            configBean.lightningBean = bean.lightningSearchBean
            configBean.deviceConfigName = bean.name
            configBean.deviceType = 9
            scanConfigs.put(configBean.deviceConfigId, configBean)
            getHost().onDeviceFound(configBean)
        }
    }

    private fun addHgwDevice(bean: SearchDeviceInfoBean) {
        if (bean.hgwBean != null) {
            // Keyed by gateway id with device type 3; later reports for the same gwId are ignored.
            if (scanConfigs.get(bean.hgwBean.gwId) == null) {
                var configBean = DeviceScanConfigBean()
                configBean.deviceConfigName = bean.name
                configBean.deviceConfigIcon = bean.icon
                configBean.deviceConfigId = bean.hgwBean.gwId
                configBean.deviceType = 3
                configBean.hgwBean = bean.hgwBean
                scanConfigs.put(configBean.deviceConfigId, configBean)
                getHost().onDeviceFound(configBean)
            }
        }
    }

    private fun addDiscoveredDevice(data: TyDiscoverDeviceData) {
        if (scanConfigs.get(data.id) == null) {
            var configBean = DeviceScanConfigBean()
            configBean.deviceConfigId = data.id
            configBean.deviceConfigIcon = data.deviceIcon
            configBean.deviceConfigName = data.deviceName
            // Blank names and the literal NULL in any case, for example null or Null, are replaced
            // by the localized new-device string.
            if (!TextUtils.isEmpty(configBean.deviceConfigName)) {
                if (TextUtils.equals("NULL", configBean.deviceConfigName!!.toUpperCase())) {
                    configBean.deviceConfigName = getString2(AppResource.StringRes.config_new_device, getContext())
                }
            } else configBean.deviceConfigName = getString2(AppResource.StringRes.config_new_device, getContext())

            // Providers other than single BLE and mesh add nothing, and the bean built above is
            // discarded.
            if (data.providerName == BleConfigType.PROVIDER_SINGLE_BLE.type) {
                //single ble pid
                if (scanConfigs.get(configBean.deviceConfigId) == null) {
                    // The single config type gives device type 2; any other config type from this
                    // provider gives 6.
                    if (TextUtils.equals(data.configType, BleConfigType.CONFIG_TYPE_SINGLE.type)) {
                        configBean.deviceType = 2
                    } else {
                        configBean.deviceType = 6
                    }
                    scanConfigs.put(configBean.deviceConfigId, configBean)
                    getHost().onDeviceFound(configBean)
                }

            } else if (data.providerName == BleConfigType.PROVIDER_MESH.type) {
                // Single mesh configs become type 4, with the raw advertisement as their only data
                // entry; a null payload leaves the list empty. This branch does not record the id
                // in configNames.
                if (data.configType == BleConfigType.CONFIG_TYPE_SINGLE.type) {
                    val bleDatas = ArrayList<String>()
                    val data1 = data.data
                    if (data1 != null) {
                        bleDatas.add(data1)
                    }
                    configBean.deviceType = 4
                    configBean.data = bleDatas
                    scanConfigs.put(configBean.deviceConfigId, configBean)
                    getHost().onDeviceFound(configBean)
                } else {

                    // Only config types that start with the together type (case-sensitive) go on.
                    // Other mesh config types, or an empty productId, add nothing.
                    if (data.configType != null && data.configType!!.startsWith(BleConfigType.CONFIG_TYPE_TOGETHER.type, false)) {
                        if (!TextUtils.isEmpty(data.productId)) {
                            // An exact together match looks for a waiting type 5 bean; a longer
                            // type with the same prefix looks for a waiting type 7 bean.
                            var meshDevice = if (data.configType == BleConfigType.CONFIG_TYPE_TOGETHER.type) findWaitingTogetherDevice() else findWaitingMeshDevice() //数组中是否有等待中的mesh
                            // The lookup key is the waiting bean's id when one exists, otherwise
                            // the advertiser's own id.
                            val deviceId = if (null == meshDevice) data.id else meshDevice.deviceConfigId
                            if (configNames.get(deviceId) != null) {
                                if (meshDevice == null) {
                                    meshDevice = configBean
                                }
                                // An advertisement whose id equals a MAC already stored in the
                                // group's data is skipped, so the count below is not inflated.
                                if (isDuplicateMeshData(meshDevice, data)) {
                                    return
                                }
                                meshDevice.data.add(data.data)

                                // The tip joins the group's name with its data count; for example,
                                // three stored entries give 3. The tip replaces the name shown for
                                // that id.
                                var tip = StringFormatUtils.format(getContext(), AppResource.StringRes.bleconfig_scan_know_mesh_tip_android,

                                        meshDevice.deviceConfigName, meshDevice.data.size)
                                getView().updateDeviceName(meshDevice.deviceConfigId, tip)

                            } else {
                                val bleDatas = ArrayList<String>()
                                if (data.data != null) {
                                    bleDatas.add(data.data)
                                }

                                configBean.data = bleDatas
                                // The exact together type gives 5 and the prefixed variants give
                                // 7, the two types the waiting finders search for.
                                if (data.configType == BleConfigType.CONFIG_TYPE_TOGETHER.type) {
                                    configBean.deviceType = 5
                                } else {
                                    configBean.deviceType = 7
                                }
                                scanConfigs.put(configBean.deviceConfigId, configBean)
                                // Recording the id here sends later advertisements with this id,
                                // or any that arrive while this bean waits, down the merge path.
                                configNames.put(configBean.deviceConfigId, configBean.deviceConfigName)
                                getHost().onDeviceFound(configBean)
                            }
                        }
                    }
                }

            }

        }

    }

    /**
     * Returns the first bean in map iteration order with status 4097 and type 5, or null. When
     * several match, the map's order decides which one is returned.
     */
    private fun findWaitingTogetherDevice(): DeviceScanConfigBean? {
        if (!scanConfigs.isEmpty()) {
            for (config in scanConfigs.values) {
                if (config.configStatus == 4097 && config.deviceType == 5) {
                    return config
                }
            }
        }
        return null
    }

    /**
     * Parses each non-empty stored entry as a SearchDeviceBean and compares its macAdress with the
     * advertiser id. A parse failure ends the whole scan and returns false, so the advertisement
     * is treated as new.
     */
    private fun isDuplicateMeshData(meshDevice: DeviceScanConfigBean, data: TyDiscoverDeviceData): Boolean {
        try {
            for (meshData in meshDevice.data) {
                if (!TextUtils.isEmpty(meshData)) {
                    val searchDeviceBean = JSONObject.parseObject<SearchDeviceBean>(meshData, SearchDeviceBean::class.java)
                    if (TextUtils.equals(searchDeviceBean.macAdress, data.id)) return true
                }
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Same search as findWaitingTogetherDevice, but for type 7 beans.
     */
    private fun findWaitingMeshDevice(): DeviceScanConfigBean? {
        if (!scanConfigs.isEmpty()) {
            for (config in scanConfigs.values) {
                if (config.configStatus == 4097 && config.deviceType == 7) {
                    return config
                }
            }
        }
        return null
    }
}
