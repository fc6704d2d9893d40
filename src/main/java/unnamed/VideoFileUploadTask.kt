/*
 * The video upload step on top of AbstractUploadTask. startUpload resolves the JS-supplied URI to
 * a local file, asks the cloud for an upload signature for it, and on success passes the file and
 * signature to uploadToStorage. The overrides wrap the request body so that progress is reported,
 * and they record the prepared file, keys and path on the shared VideoBean. cleanUp deletes the
 * prepared file kept in destFile.
 */
package unnamed

import android.net.Uri
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Uploads the video itself: signs, encrypts, PUTs it with progress events to JS, then keeps its
 * keys and url.
 */
class VideoFileUploadTask(
    private val context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    manager: UploadManager,
) : AbstractUploadTask(context, deviceId, videoBean, manager) {

    fun startUpload() {
        val path = MediaFileHelper.instance.getPathFromUri(context as ReactContext, Uri.parse(videoBean.videoUri))
        val video = File(path)
        // The file's name, extension and byte length go with the signing request; File.length()
        // reports 0 for a file that does not exist.
        getApi().requestVideoUploadSign(deviceId, video.name, video.extension, video.length(),
            object : Business.ResultListener<StorageSign> {
                override fun onFailure(response: BusinessResponse?, sign: StorageSign?, apiName: String?) {
                    // A null response leaves any earlier error on the bean in place.
                    if (response != null) videoBean.error = response
                    onUploadFailure(videoBean)
                }

                override fun onSuccess(response: BusinessResponse?, sign: StorageSign?, apiName: String?) {
                    // A cancelled task or a missing sign stops here, without calling
                    // onUploadFailure.
                    if (sign == null || isCancelled()) return
                    uploadToStorage(context.getExternalFilesDir("Video"), video, sign)
                }
            })
    }

    override fun createRequestBody(mediaType: MediaType?, file: File): RequestBody =
        ProgressRequestBody(RequestBody.create(mediaType, file), VideoUploadProgressListener(context, videoBean))

    override fun onFileReady(file: File) {
        videoBean.destFile = file
    }

    override fun requestSign(localKey: String, cloudKey: String, localPath: String) {
        videoBean.localKey = localKey
        videoBean.cloudKey = cloudKey
        videoBean.videoUrl = localPath
    }

    fun cleanUp() {
        MediaFileHelper.instance.deleteFile(videoBean.destFile)
    }
}
