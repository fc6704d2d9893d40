/*
 * Presenter for the cloud disk screen. It builds a CloudDiskModel on its own mHandler, asks for
 * the service status at construction, and in handleMessage sends each model reply to the view.
 * Only an "activated" status starts the capacity and property queries, so loading runs from status
 * to capacity and sub-device data. Its public methods just forward to the model.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.uiview.view.ToastUtil
import com.tuya.smart.ipc.camera.clouddisk.bean.DiskCapacityBean
import com.tuya.smart.ipc.camera.clouddisk.bean.DiskPropertyBean
import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean
import com.tuya.smart.ipc.camera.clouddisk.model.ICameraCloudDiskModel
import com.tuya.smart.ipc.camera.clouddisk.view.ICameraCloudDiskView

class CloudDiskPresenter(
    context: Context?,
    devId: String,
    private val view: ICameraCloudDiskView
) : BasePresenter(context){

    /**
     * The non-null assertion throws if a null context is passed.
     */
    private val context: Context = context!!

    private val model: ICameraCloudDiskModel = CloudDiskModel(this.context, mHandler, devId)

    /**
     * 查询服务的状态
     */
    init {
        // Runs after the model initializer above, so the model is ready; the reply arrives later
        // as message 30002.
        model.queryServiceStatus()
    }

    /**
     * 获取云盘的URL地址
     */
    fun loadCloudUrl() {
        model.loadCloudUrl()
    }

    /**
     * 获取设备的硬盘状态
     */
    fun queryDiskProperty() {
        model.queryDiskProperty()
    }

    /**
     * 获取云盘容量和服务状态
     */
    fun queryDiskCapacity() {
        model.queryDiskCapacity()
    }

    /**
     * 更新子设备状态
     */
    fun updateSubIdStatus(status: Boolean, diskSubIdPropertyBean: DiskSubIdPropertyBean) {
        // The model takes the bean first, so the argument order is swapped here.
        model.updateSubIdStatus(diskSubIdPropertyBean, status)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // 云盘URL
            30001 -> {
                if (msg.arg1 == 0) {
                    ApSwitchHelper.openWebPage(msg.obj as String)
                } else {
                    ToastUtil.showToast(context, R.string.ty_add_wifi_id)
                }
            }
            // 服务状态
            30002 -> {
                if (msg.arg1 == 0) {
                    // A null or unknown status matches no branch, and the view is left unchanged.
                    val status = msg.obj as String?
                    when (status) {
                        "activated" -> {  // 服务已开通
                            view.showServiceActivated()
                            // These two queries reply later as 30003 and 30004.
                            queryDiskCapacity()
                            queryDiskProperty()
                        }
                        "nonactivated" -> {
                            view.showServiceNonActivated()
                        }
                        "non-existent" -> {
                            view.showServiceNonExistent()
                        }
                    }
                }
            }
            // 云盘容量
            30003 -> {
                // On failure obj is null and the message is passed on unhandled; arg1 is not checked
                // here.
                val diskCapacity = msg.obj as JSONObject? ?: return super.handleMessage(msg)
                try {
                    // The JSON is turned into a string and parsed into the bean; a parse or date
                    // formatting error is only printed, and the view is not updated.
                    val bean = JSONObject.parseObject(diskCapacity.toJSONString(), DiskCapacityBean::class.java)
                    val date = DateUtils.format(bean.expireData, "yyyy/MM/dd")
                    view.showCapacity(bean.usedCapacity, bean.capacity, bean.serviceName, date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 硬盘属性
            30004 -> {
                // Same as capacity: a null obj is passed on unhandled and arg1 is not checked.
                val diskProperty = msg.obj as JSONObject? ?: return super.handleMessage(msg)
                try {
                    val bean = JSONObject.parseObject(diskProperty.toJSONString(), DiskPropertyBean::class.java)
                    // The counts are converted to strings before they reach the view.
                    val usedDeviceCount = bean.usedDeviceCount.toString()
                    val deviceCount = bean.deviceCount.toString()
                    val propertyList = bean.propertyList
                    view.showSubDevices(usedDeviceCount, deviceCount, propertyList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 子设备状态
            30005 -> {
                // The cast assumes obj is always set, which the model does on both success and
                // failure; arg1 is not checked, so the view shows the bean either way.
                val diskSubIdPropertyBean = msg.obj as DiskSubIdPropertyBean
                view.showSubDeviceStatus(diskSubIdPropertyBean)
            }

        }
        // Handled messages are also passed to the base handler.
        return super.handleMessage(msg)
    }
}
