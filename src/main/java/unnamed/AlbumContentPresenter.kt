/*
 * Deletes one local album file and then tells the view to drop it. deletePhoto ignores a null bean
 * or a bean with no path, and hands the path to a LocalPhotoVideoModel. DeleteCallback receives
 * the result: a failure is only logged, and the bean is removed from the view either way.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools
import com.tuya.smart.ipc.localphotovideo.view.IAlbumContentView

/**
 * Album content presenter
 * 
 */
class AlbumContentPresenter(context: Context, private val view: IAlbumContentView) : BasePresenter() {
    private val model: LocalPhotoVideoModel = LocalPhotoVideoModel(context, mHandler)

    fun deletePhoto(bean: MediaBean?) {
        bean?.let {
            it.path?.let {
                model.deleteFile(it, DeleteCallback(it, this, bean))
            }
        }

    }

    companion object {

    }

    /**
     * Holds the presenter and the bean so that the asynchronous result can reach the presenter's
     * private view.
     */
    class DeleteCallback(private val path: String, private val presenter: AlbumContentPresenter, private val bean: MediaBean) : AlbumTools.AlbumDeleteCallback {
        override fun onDeleted(success: Boolean) {
            if (!success) {
                L.e("AlbumContentPresenter", "delete fail, path: $path")
            }
            presenter.view.removeMedia(bean)
        }

    }
}
