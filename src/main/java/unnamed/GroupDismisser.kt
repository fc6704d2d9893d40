/*
 * Dismisses a group by id, then also removes it through the device service before reporting
 * success. execute stores the caller's callback and the id in fields that callbackWrapper reads,
 * so they must be set before any wrapper call. A group missing from the cache, or one with no
 * instance, is reported as success at once. Type 1 groups use a SIG mesh group when a SIG mesh
 * bean exists for their meshId, and otherwise the other mesh group kind.
 */
package unnamed

import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class GroupDismisser : TuyaOperationBase() {
    private lateinit var callback: IResultCallback
    private lateinit var currentGroupId: String
    private val callbackWrapper:IResultCallback=object : IResultCallback{
        override fun onSuccess() {
            try {
                // Any exception here is dropped, including the one toLong throws for a non-numeric
                // id, so the caller still gets onSuccess.
                this@GroupDismisser.deviceService!!.removeGroup(this@GroupDismisser.currentGroupId.toLong());
            }catch (e:Exception){}
            this@GroupDismisser.callback.onSuccess()
        }

        override fun onError(code: String?, error: String?) {
            this@GroupDismisser.callback.onError(code, error)
        }

    }
    val deviceService: AbsDeviceService? = ServiceManager.getInstance().getService(AbsDeviceService::class.java.getName()) as AbsDeviceService?

    override fun execute(id: String, callback: IResultCallback) {
        this.callback=callback
        this.currentGroupId=id
        var bean=TuyaHomeSdk.getDataInstance().getGroupBean(id.toLong())
        if(bean==null){
            this.callbackWrapper.onSuccess()
            return
        }
        if (bean.getType() == 1) {
            var group= if(getSigMeshBean2(bean.getMeshId())==null){
                newBlueMeshGroupInstance(bean.getId()) ?: return this.callbackWrapper.onSuccess()
            }else{
                newSigMeshGroupInstance(bean.getId()) ?: return this.callbackWrapper.onSuccess()
            }
            group.dismissGroup(this.callbackWrapper)
            return
        }
        var group=newGroupInstance(bean.getId()) ?: return this.callbackWrapper.onSuccess()
        group.dismissGroup(this.callbackWrapper)
    }
}
