/*
 * Deletes camera messages through a CameraMessageBusiness created once for each model, and reports
 * the result to the inherited mHandler as code 11005, with arg 0 for success and 1 for failure.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class MessageDeleteModel(context: Context, safeHandler: SafeHandler) :
    BaseModel(context, safeHandler) {

    private val deleteModel: CameraMessageBusiness

    /**
     * ids is passed on unchanged. Success is reported whenever onSuccess fires, whatever the
     * Boolean response holds.
     */
    fun deleteByIds(ids: String) {

        deleteModel.removeMessages(ids, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizCode: BusinessResponse?, response: Boolean?, apiName: String?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        11005,
                        1
                    )
                )
            }

            override fun onSuccess(bizCode: BusinessResponse?, response: Boolean?, apiName: String?) {
                mHandler.sendMessage(
                    MessageFactory.createMessageWithArg(
                        11005,
                        0
                    )
                )
            }


        })
    }

    override fun onDestroy() {
        deleteModel.onDestroy()
    }

    /**
     * This block runs after the property declarations, which is what lets the val deleteModel,
     * declared without an initializer, be assigned here.
     */
    init {
        deleteModel = CameraMessageBusiness()
    }
}
