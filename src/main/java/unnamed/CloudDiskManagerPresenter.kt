/*
 * Presenter for the cloud disk manager screen. It builds an NvrStorageModel that posts its replies
 * to this presenter's mHandler, asks it for the cloud URL as soon as it is built, and turns those
 * replies into UI actions in handleMessage. A URL reply opens the web page or shows a toast. A
 * service status reply is read as a JSONObject and passed to the view as a text resource, a name
 * and a formatted end date.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.camera.uiview.view.ToastUtil
import com.tuya.smart.ipc.camera.clouddisk.model.ICameraCloudDiskManagerModel
import com.tuya.smart.ipc.camera.clouddisk.view.ICameraCloudDiskManagerView

class CloudDiskManagerPresenter(
    context: Context?,
    devId: String,
    private val view: ICameraCloudDiskManagerView
) : BasePresenter(context) {

    /**
     * The non-null assertion throws if a null context is passed, although BasePresenter still
     * receives the nullable value.
     */
    private val context: Context = context!!

    /**
     * Passing mHandler routes every model reply back into handleMessage; this initializer runs
     * before the init block, so the model exists when loadCloudUrl is called.
     */
    private val model: ICameraCloudDiskManagerModel = NvrStorageModel(this.context, mHandler, devId)

    init {
        model.loadCloudUrl()
    }

    fun queryServiceStatus() {
        // The empty string and "order" are the only two query kinds this presenter sends to the
        // model.
        model.queryServiceStatus("")
    }

    fun queryOrderStatus() {
        model.queryServiceStatus("order")
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // 云盘URL
            30001 -> {
                // arg1 0 is treated as success, and obj is then cast to the URL String; any other
                // arg1 shows a toast.
                if (msg.arg1 == 0) {
                    ApSwitchHelper.openWebPage(msg.obj as String)
                } else {
                    ToastUtil.showToast(context, R.string.ty_add_wifi_id)
                }
            }
            // 服务状态
            30002 -> {
                if (msg.arg1 == 0) {
                    val jsonObject = msg.obj as JSONObject
                    val status: String? = jsonObject.getString("ServedStatus")
                    // ServedEnd is read as an epoch-style long and formatted below as yyyy/MM/dd.
                    val serviceTime = jsonObject.getLong("ServedEnd")
                    val serviceName = jsonObject.getString("ServedName")
                    var bgResId = R.string.ipc_ai_fr_renewal
                    val date = DateUtils.format(serviceTime, "yyyy/MM/dd")
                    // Maps the status to a text resource: "nonactivated" gives
                    // ipc_ai_fr_service_expried, "non-existent" gives ipc_ai_fr_service_inactive,
                    // and null or any unknown value keeps the renewal default.
                    bgResId = when (status) {
                        "activated" -> R.string.ipc_ai_fr_renewal
                        "nonactivated" -> R.string.ipc_ai_fr_service_expried
                        "non-existent" -> R.string.ipc_ai_fr_service_inactive
                        else -> bgResId
                    }
                    view.showServiceStatus(bgResId, serviceName, date)
                }
            }
        }
        // Every message, handled or not, is also passed to the base handler.
        return super.handleMessage(msg)
    }

}
