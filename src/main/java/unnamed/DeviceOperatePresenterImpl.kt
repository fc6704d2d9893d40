/*
 * Turns the host's scan results into add and remove calls on the activator model, and reacts to
 * the model's add outcome messages. onDeviceSelected does one of two things: it reports an
 * existing error through the host, or it shows a loading indicator and starts a Zigbee sub-device
 * add. handleMessage later clears that indicator on success or failure. dispatchDeviceOperations,
 * also reached through refreshDevices, splits the config beans by device type into a normal batch
 * and a Lightning batch, unless disableAutoRefresh was called.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.searchv2.Contract
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceOperatePresenterImpl(
    mContext: Context,
    mView: Contract.View,
    mHost: Contract.HostPresenter
) : Contract.BasePresenter(mContext, mView, mHost), Contract.DeviceOperatePresenter {
    // 为 false 时 dispatchDeviceOperations 不执行
    private var autoRefreshEnabled = true
    private val model: DeviceActivatorModel = mHost.getModel()
    private val configBeans: MutableMap<String, DeviceScanConfigBean> = mHost.getConfigBeans()

    /**
     * A null argument does nothing. With an error bean, the host's active-limit list is replaced
     * by that single entry before result 1 is shown.
     */
    fun onDeviceSelected(formatData: DeviceScanConfigBean?) {
        // 设备若有错误，则 errorRespBean 的字段不为空
        if (formatData != null) {
            if (formatData.errorRespBean != null) {
                getHost().getActiveLimitBeans().clear()
                getHost().getActiveLimitBeans().add(formatData.errorRespBean)
                getHost().showConfigResult(1)
            } else {
                getView().showLoading()
                val devId = formatData.deviceBean.devId
                model.addZigbeeSubDevice(devId)
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Every message must carry a Result in obj; any other object makes this cast throw.
        val result = msg.obj as Result<*>
        when (msg.what) {
            4368 -> {
                // 添加成功
                val bean = result.obj as? DeviceBean
                if (bean != null) {
                    onDeviceBindSuccess(bean)
                }
            }
            4369 -> {
                // 添加失败
                val errorMsg = result.error as? String
                errorMsg?.let { showErrorMessage(it) }
            }
        }
        return true
    }

    /**
     * 提交扫描到的普通设备与 Lightning 设备
     */
    fun dispatchDeviceOperations() {
        if (!autoRefreshEnabled) {
            return
        }

        // 普通设备与 Lightning 设备分开收集
        val tokens = ArrayList<String>()
        val devIds = ArrayList<String>()
        val lightningConfigs = ArrayList<Any?>()

        // Beans whose type is neither 1 nor 9 are left out of both batches.
        for (bean in configBeans.values) {
            if (bean.deviceType == 1) {
                // A missing token or devId becomes an empty string instead of being skipped. Both
                // lists therefore keep one entry per type-1 bean, and index i in each refers to
                // the same bean.
                tokens.add(bean.token ?: "")
                val deviceBean = bean.deviceBean
                devIds.add(deviceBean?.devId ?: "")
            } else if (bean.deviceType == 9) {
                lightningConfigs.add(bean.lightningBean)
            }
        }

        // 添加普通设备
        model.batchAddDevices(tokens, devIds)
        // 添加 Lightning 设备
        ActivatorFacade.addLightningDevices(lightningConfigs)
    }

    override fun removeSelectedDevices() {
        // removeDevice is called once for each id in the host's list, so a repeated id is removed
        // repeatedly.
        for (devId in getHost().getSubDevIds()) {
            model.removeDevice(devId)
        }
    }

    override fun refreshDevices() {
        dispatchDeviceOperations()
    }

    /**
     * Nothing here sets the flag back to true, so after this call every refreshDevices does
     * nothing.
     */
    fun disableAutoRefresh() {
        this.autoRefreshEnabled = false
    }

    private fun onDeviceBindSuccess(deviceBean: DeviceBean) {
        getView().hideLoading()
        getHost().getDevices().clear()
        getHost().getDevices().add(deviceBean)
        getHost().showConfigResult(1)
    }

    private fun showErrorMessage(errorMsg: String) {
        getView().hideLoading()
        ToastUtils3.showToast(getContext(), errorMsg)
    }
}
