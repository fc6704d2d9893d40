/*
 * Adapts several panel-more interactors to the IPanelMoreUseCase callback style. The constructor
 * stores the context and creates one instance each of PanelMoreRepository, ShareInfoInteractor,
 * BusinessRequest2 and ThirdControlManager. Each query method forwards its arguments to one of
 * these and wraps the reply. Business.ResultListener failures pass the response's errorCode and
 * errorMsg to onError, which are null when the response is null. Successes pass the info object to
 * onSuccess, and the raw message string is dropped. release calls onDestroy on the share-info,
 * device-info and offline interactors.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.api.IPanelMoreUseCase
import com.tuya.smart.panel.base.bean.ShareInfoBean
import com.tuya.smart.panel.base.interactor.UploadOffLineStatusListener
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

open class PanelMoreUseCaseImpl (context: Context) : IPanelMoreUseCase {



    /**
     * The stored context is passed along, and the caller's callback goes straight to the
     * repository without wrapping.
     */
    open fun queryShareMenu(
        devId: String,
        panelConfig: String?,
        productId: String?,
        callback: ITuyaResultCallback<List<IUIItemBean>>?
    ) {
        shareInteractor.loadMenuList(mContext, devId, panelConfig, productId, callback)
    }

    open fun getShareInfoByDevId(
        devId: String,
        callback: ITuyaResultCallback<ShareInfoBean>?
    ) {
        // The listener is typed with a nullable ShareInfoBean, so a null info is forwarded as-is
        // to onSuccess.
        shareInfoInteractor.getShareInfoByDevId(devId, object : Business.ResultListener<ShareInfoBean?>  {
            override fun onFailure(response: BusinessResponse?, info: ShareInfoBean?, msg: String?) {
                callback?.onError(response?.errorCode, response?.errorMsg)
            }

            override fun onSuccess(response: BusinessResponse?, info: ShareInfoBean?, msg: String?) {
                callback?.onSuccess(info)
            }

        })
    }

    open fun getShareInfoById(id: Long, callback: ITuyaResultCallback<ShareInfoBean>?) {
        shareInfoInteractor.getShareInfoById(id, object :Business.ResultListener<ShareInfoBean>{
            override fun onFailure(response: BusinessResponse?, info: ShareInfoBean?, msg: String?) {
                callback?.onError(response?.errorCode, response?.errorMsg)
            }

            override fun onSuccess(response: BusinessResponse?, info: ShareInfoBean?, msg: String?) {
                callback?.onSuccess(info)
            }

        })
    }

    open fun getDeviceInfo(devId: String, callback: ITuyaResultCallback<Map<String, Any>>?) {
        deviceInfoInteractor.getDeviceInfo(devId, object :Business.ResultListener<Map<String, Any>>{
            // If the failure arrives without a response, onError receives null for both code and
            // message.
            override fun onFailure(response: BusinessResponse?, info: Map<String, Any>?, msg: String?) {
                callback?.onError(response?.errorCode, response?.errorMsg)
            }

            override fun onSuccess(response: BusinessResponse?, info: Map<String, Any>?, msg: String?) {
                callback?.onSuccess(info)
            }

        })
    }

    open fun queryOffLineCount(devId: String, callback: ITuyaResultCallback<Int>?) {
        // This is a pass-through wrapper: both outcomes are forwarded unchanged, so a null count
        // reaches onSuccess as null.
        offLineInteractor.queryCount(devId, object : ITuyaResultCallback<Int> {
            override fun onError(errorCode: String?, errorMsg: String?) {
                callback?.onError(errorCode, errorMsg)
            }

            override fun onSuccess(result: Int?) {
                callback?.onSuccess(result)
            }
        })
    }

    open fun updateOffLineRemind(
        devId: String,
        status: Boolean,
        type: SwitchType,
        callback: ITuyaResultCallback<UpdateOffLineBean>?
    ) {
        // Only OFFLINE_REMIND triggers a request, and the callback is invoked only from inside
        // this branch.
        if (type == SwitchType.OFFLINE_REMIND) {
            offLineInteractor.updateOffLineStatus(devId, status,object : UploadOffLineStatusListener{
                override fun onOffLineUpdated(bean: UpdateOffLineBean?) {
                    callback?.onSuccess(bean)
                }

                // The boolean argument is ignored. Every failure is reported with empty code and
                // message strings, so callers get no detail from it.
                override fun onOffLineFailed(throwable: Boolean) {
                    callback?.onError("", "")
                }

            })
        }
    }




    /**
     * Tears down three of the four interactors; shareInteractor is not touched here.
     */
    open fun release() {

        deviceInfoInteractor.onDestroy()
        shareInfoInteractor.onDestroy()
        offLineInteractor.onDestroy()
    }

    /**
     * Although declared lateinit, it is always assigned in init from the constructor argument, so
     * it is set before any method can run.
     */
    lateinit var mContext:Context
    private var shareInteractor:PanelMoreRepository
    private var shareInfoInteractor:ShareInfoInteractor
    private val deviceInfoInteractor:BusinessRequest2
    private val offLineInteractor:ThirdControlManager
    /**
     * None of the properties above has an initializer, so this block must assign every one of
     * them, including the two vals.
     */
    init{
        this.mContext = context
         shareInteractor = PanelMoreRepository()
         shareInfoInteractor = ShareInfoInteractor()
         deviceInfoInteractor = BusinessRequest2()
         offLineInteractor = ThirdControlManager()

    }
    /**
     * Each constant carries a string key. OFFLINE_REMIND is the only constant and the only type
     * updateOffLineRemind acts on.
     */
    enum class SwitchType constructor(val type: String){
        OFFLINE_REMIND("offline_remind"),
    }


}
