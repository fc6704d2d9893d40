/*
 * Lets a photo screen delete messages by id through MessageDeleteModel. The view is closed when
 * the model posts code 11005 with arg1 0 to mHandler.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.ipc.messagecenter.view.ICameraPhotoView

class CameraPhotoPresenter(context: Context, view: ICameraPhotoView) : BasePresenter(context) {
    private var cameraPhotoView: ICameraPhotoView? = null
    private var cameraPhotoModel: MessageDeleteModel? = null

    init {
        cameraPhotoView = view
        cameraPhotoModel = MessageDeleteModel(context, mHandler)
    }


    fun deletePhotos(ids: String) {
        cameraPhotoModel?.deleteByIds(ids)
    }

    override fun onDestroy() {
        // The model is destroyed before the base presenter's onDestroy runs.
        cameraPhotoModel?.onDestroy()
        super.onDestroy()
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only this code and arg1 pair is acted on; every message still reaches the superclass.
        if (msg.what == 11005 && msg.arg1 == 0) {
            cameraPhotoView?.finishActivity()
        }
        return super.handleMessage(msg)
    }
}
