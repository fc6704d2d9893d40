/*
 * Builds the session-authenticated cloud requests used by upload tasks: two requests for a storage
 * sign for a file, and one to record the uploaded video and thumbnail.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign

/**
 * 视频上传时候相关的网络请求接口方法
 */
class UploadApi : Business() {
    fun requestImageUploadSign(
        devId: String,
        fileName: String,
        imageExtension: String,
        fileSize: Long,
        listener: Business.ResultListener<StorageSign>,
    ) {
        // The image and video sign requests differ only in the content type prefix, for example
        // "jpg" gives "image/jpg".
        val params = ApiParams("tuya.m.photo.file.path", "1.0")
        params.setSessionRequire(true)
        params.putPostData("devId", devId)
        params.putPostData("fileName", fileName)
        params.putPostData("size", fileSize)
        params.putPostData("contentType", "image/$imageExtension")
        // asyncRequest parses the reply into a StorageSign, which uploadToStorage then reads for
        // its URL and headers.
        asyncRequest(params, StorageSign::class.java, listener)
    }

    fun requestVideoUploadSign(
        devId: String,
        fileName: String,
        videoExtension: String,
        fileSize: Long,
        listener: Business.ResultListener<StorageSign>,
    ) {
        val params = ApiParams("tuya.m.photo.file.path", "1.0")
        params.setSessionRequire(true)
        params.putPostData("devId", devId)
        params.putPostData("fileName", fileName)
        params.putPostData("size", fileSize)
        params.putPostData("contentType", "video/$videoExtension")
        asyncRequest(params, StorageSign::class.java, listener)
    }

    fun addFileRecord(
        devId: String,
        fileTitle: String,
        imageParam: String,
        videoParam: String,
        listener: Business.ResultListener<String>,
    ) {
        // Version "3.0" of the add API takes the image and video details as JSON strings, as built
        // in submitFileRecord.
        val params = ApiParams("tuya.m.photo.file.add", "3.0")
        params.setSessionRequire(true)
        params.putPostData("devId", devId)
        params.putPostData("title", fileTitle)
        params.putPostData("image", imageParam)
        params.putPostData("video", videoParam)
        asyncRequest(params, String::class.java, listener)
    }
}
