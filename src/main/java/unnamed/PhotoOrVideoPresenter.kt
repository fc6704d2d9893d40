/*
 * Loads a device's local photos and videos and deletes the selected ones. Loading starts at
 * construction and again on reload. The result arrives as message 100, whose Result payload
 * replaces mediaItems and is shown. deleteSelected removes the selected items from that same list,
 * asks the model to delete their files, drops time headers left empty and shows the list again;
 * delete results, code 101, are only logged.
 */
package unnamed

import android.content.Context
import android.os.Message
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean
import com.tuya.smart.ipc.localphotovideo.view.ILocalPhotoOrVideoView

class PhotoOrVideoPresenter(private val context: Context, private val view: ILocalPhotoOrVideoView, private val devId: String) : BasePresenter() {

    /**
     * A mixed list of time headers and media items in display order; it is null until the first
     * load.
     */
    private var mediaItems: ArrayList<IMediaBean>? = null

    private val model: LocalPhotoVideoModel = LocalPhotoVideoModel(context, mHandler)

    fun reload() {
        model.loadMedia(devId)
    }


    init {
        model.loadMedia(devId)
    }

    override fun handleMessage(message: Message): Boolean {
        when (message!!.what) {
            100 -> {
                mediaItems = (message.obj as Result<*>).obj as ArrayList<IMediaBean>?
                mediaItems?.let {
                    view.showMedia(it)
                }
            }
            101 -> {
                L.d("PhotoOrVideoPresenter", "handleMessage: " + (message.obj as Result<*>).obj)
            }
            else -> {
            }
        }
        return super.handleMessage(message)
    }


    companion object {

    }

    fun hasSelected(): Boolean {
        mediaItems?.let {
            for (item in it) {
                if (item is MediaBean) {
                    val bean = item as MediaBean
                    if (bean.isSelect) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * The view updates at once, without waiting for the delete result. A time header is dropped
     * when it is last or directly followed by another header. For example, [T1, A, T2, B] with A
     * selected becomes [T1, T2, B] and then [T2, B], because T1 is followed by T2.
     */
    fun deleteSelected() {
        mediaItems?.let {
            val paths = ArrayList<String>()
            var item: IMediaBean
            val iterator = it.iterator()

            while (iterator.hasNext()) {
                item = iterator.next()
                if (item is MediaBean) {
                    val fileBean = item as MediaBean
                    if (fileBean.isSelect) {
                        fileBean.path?.let { it1 -> paths.add(it1) }
                        iterator.remove()
                    }
                }
            }
            model.deleteMedia(paths)
            // 删除没有子项的时间项
            var timeBean: IMediaBean
            val timeBeans = ArrayList<IMediaBean>()
            for (index in it.indices) {
                timeBean = it[index]
                if (timeBean is MediaTimeBean) {
                    if (index == it.size - 1 || it[index + 1] is MediaTimeBean) {
                        timeBeans.add(timeBean)
                    }
                }
            }
            it.removeAll(timeBeans)
            view.showMedia(it)
        }
    }


}
