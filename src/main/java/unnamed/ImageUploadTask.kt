/*
 * Uploads a video's cover picture in two steps. It first asks the cloud for a storage sign for the
 * thumbnail file. It then hands the file and the sign to the inherited uploadToStorage. The
 * overrides record the prepared file and the returned keys and path on the video bean's thumbnail,
 * and cleanUp deletes that prepared file.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Uploads a video's cover picture: signs, encrypts, PUTs it, then keeps its keys and url.
 */
class ImageUploadTask(
    private val context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    manager: UploadManager,
) : AbstractUploadTask(context, deviceId, videoBean, manager) {

    fun startUpload() {
        // No thumbnail file means nothing to upload, so no sign is requested.
        val thumb = videoBean.videoThumb.videoThumbFile ?: return
        getApi().requestImageUploadSign(deviceId, thumb.name, thumb.extension, thumb.length(),
            object : Business.ResultListener<StorageSign> {
                override fun onFailure(response: BusinessResponse?, sign: StorageSign?, apiName: String?) {
                    // The error is kept only when a response exists; the failure is reported
                    // either way.
                    if (response != null) videoBean.error = response
                    onUploadFailure(videoBean)
                }

                override fun onSuccess(response: BusinessResponse?, sign: StorageSign?, apiName: String?) {
                    // A cancelled task or a missing sign ends quietly, with no failure reported.
                    if (sign == null || isCancelled()) return
                    uploadToStorage(context.getExternalFilesDir("Image"), thumb, sign)
                }
            })
    }

    override fun createRequestBody(mediaType: MediaType?, file: File): RequestBody =
        RequestBody.create(mediaType, file)

    override fun onFileReady(file: File) {
        videoBean.videoThumb.destFile = file
    }

    override fun requestSign(localKey: String, cloudKey: String, localPath: String) {
        videoBean.videoThumb.localKey = localKey
        videoBean.videoThumb.cloudKey = cloudKey
        videoBean.videoThumb.imageUrl = localPath
    }

    fun cleanUp() {
        MediaFileHelper.instance.deleteFile(videoBean.videoThumb.destFile)
    }
}
