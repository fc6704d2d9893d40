package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean
import com.tuya.smart.ipc.localphotovideo.model.IPhotoAndVideoModel
import com.tuya.smart.ipc.localphotovideo.utils.AlbumTools

/**
 * Local photo video model
 *
 */
class LocalPhotoVideoModel(ctx: Context, handler: SafeHandler) : BaseModel(ctx, handler), IPhotoAndVideoModel, AlbumTools.AlbumCallback {
    private val albumTools = AlbumTools()
    private var mediaList: MutableList<MediaBean> = ArrayList()
    /**
     * Callback codes: 100 delivers the media list, 101 the deletion result string.
     */
    private var selectedList: MutableList<MediaBean> = ArrayList()
    override fun onDestroy() {
        selectedList.clear()
        mediaList.clear()
    }

    fun loadMedia(devId: String) {
        albumTools.loadMedia(devId)
    }

    fun deleteMedia(paths: MutableList<String>) {
        albumTools.deleteMedia(paths)
    }

    fun deleteFile(path: String, callback: AlbumTools.AlbumDeleteCallback?) {
        albumTools.deleteFile(path,callback)
    }


    /**
     * Registers this model as the album callback so results come back through onMediaLoaded and onDeleteResult.
     */
    init {
        albumTools.setCallback( this)
    }

    override fun onMediaLoaded(catalogTimeBeans: List<IMediaBean>) {
        resultSuccess(100, catalogTimeBeans)
    }

    /**
     * The deletion result (null, or the path that could not be deleted) is reported as code 101.
     */
    override fun onDeleteResult(s: String?) {
        resultSuccess(101, s)
    }
}
