/*
 * Adapts the panel's UploadOffLineStatusListener to the interactor's UpdateOfflineStatusListener.
 * It forwards the updated bean and the failure's online flag unchanged, and a null listener makes
 * both callbacks no-ops.
 */
package unnamed

import com.tuya.smart.panel.base.interactor.OffLineInteractor
import com.tuya.smart.panel.base.interactor.UploadOffLineStatusListener
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean

class UpdateOffLineStatusWrapper(private val listener: UploadOffLineStatusListener?) : OffLineInteractor.UpdateOfflineStatusListener {

    override fun onOffLineUpdated(updateOffLineBean: UpdateOffLineBean) {
        listener?.onOffLineUpdated(updateOffLineBean)
    }

    override fun onOffLineFailed(isOnline: Boolean) {
        listener?.onOffLineFailed(isOnline)
    }
}
