/*
 * Base model that creates a cloud video player for one device and reports results to its handler
 * as messages. Construction at once creates the player and its cloud device in the app cache
 * directory. The setup result arrives as code 10099, with arg 0 and the data string on success, or
 * arg 1 and the error code on failure. deleteByIds posts code 11005 with arg 0 or 1. onDestroy
 * releases both the player and the business object, so neither should be used afterwards.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.msgvideo.ITYCloudVideo
import com.tuya.smart.camera.ipccamerasdk.msgvideo.TYCloudVideoPlayer
import com.tuya.smart.ipc.messagecenter.model.IMediaPlayerModel

abstract class CloudVideoModel(context: Context?, devId: String, handler: SafeHandler?)
    : BaseModel(context, handler), IMediaPlayerModel {

    /**
     * Only this class can assign it; subclasses read it and must null-check it.
     */
    protected var ipcCloud: ITYCloudVideo? = null
        private set

    protected var position: Int = 0
    protected var duration: Int = 0

    private val mediaBusiness = CameraMessageBusiness()

    init {
        initCloudVideo(devId)
    }



    private fun initCloudVideo(devId: String) {
        ipcCloud = TYCloudVideoPlayer()
        ipcCloud?.createCloudDevice(AppInfoUtils.getAppContext().cacheDir.path, devId, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(10099, 0, data))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(10099, 1, errCode))
            }

        })
    }


    open fun removeListener() {
        ipcCloud?.removeOnDelegateP2PCameraListener()
    }

    override fun onDestroy() {
        ipcCloud?.deinitCloudVideo()
        mediaBusiness.onDestroy()
    }

    /**
     * The ids go through unchanged as one string, and only success or failure is posted, not which
     * ids were removed.
     */
    fun deleteByIds(msgIds: String) {
        mediaBusiness.removeMessages(msgIds, object : Business.ResultListener<Boolean> {
            override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(11005, 0))
            }

            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(11005, 1))
            }

        })
    }

}
