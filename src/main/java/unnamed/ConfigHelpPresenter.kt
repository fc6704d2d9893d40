/*
 * Connects the help screen's view to HelpListModel. loadHelpForDevice shows a loading dialog,
 * looks up the device's product id through TuyaHomeSdk and asks the model to fetch the help items.
 * The model replies through the shared handler, and handleMessage dismisses the dialog and shows
 * either the list or an error toast.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.sub.help.Contract
import com.tuya.smart.home.sdk.TuyaHomeSdk

class ConfigHelpPresenter(private val context: Context, private val view: Contract.View) : BasePresenter(),
    Contract.Presenter {
    private val helpModel = HelpListModel(context, mHandler)

    override fun loadHelpForDevice(id: String) {
        LoadingDialog.show(context, AppResources.StringRes.loading)
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(id)
        // If the device or its product bean is missing, no request is made.
        if (deviceBean != null && deviceBean.productBean != null) {
            val pid = deviceBean.productBean.id
            helpModel.loadHelpItems(pid)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // HelpListModel posts 0 on success and 1 on failure, and returning true marks every
        // message as handled.
        when (msg.what) {
            0 -> {
                LoadingDialog.dismiss()
                view.showHelpList(helpModel.getHelpItems())
            }

            1 -> {
                LoadingDialog.dismiss()
                val result = msg.obj as Result<*>
                view.showToast(result.error)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        helpModel.onDestroy()
    }
}
