/*
 * Encrypts a local file with the key from a storage sign, PUTs it to the signed URL through
 * OkHttp, and then, on the shared VideoBean, submits one file record for the video and its
 * thumbnail. Subclasses supply the request body, a hook run once the encrypted file exists, and
 * requestSign, which runs after a successful PUT. Each failure path ends in onUploadFailure, and
 * the record-submission path can end in either onUploadFailure or onUploadSuccess. Both of these
 * delete the generated files, emit a progress event to JS and call manager.onTaskFinished.
 * cancel() aborts the pending call, and the cancelled flag, mirrored into videoBean.isCancel,
 * turns a later failure into a cancel event.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.StorageSign
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import java.io.File
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 上传任务基类
 * @property context ReactApplicationContext
 * @property deviceId String
 * @property videoBean VideoBean
 * @property manager UploadManager
 * @property api UploadApi
 * @property cancelled Boolean
 * @property call Call?
 */
abstract class AbstractUploadTask(
    private val context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    // 上传管理类
    private val manager: UploadManager,
) {
    /**
     * Each task owns its own UploadApi, so cancel() can call onDestroy on it without touching
     * another task's requests.
     */
    private val api: UploadApi = UploadApi()
    /**
     * Local cancel flag; setCancelled also copies it into videoBean.isCancel, which is the value
     * that submitFileRecord and onUploadFailure actually read.
     */
    private var cancelled = false
    /**
     * Null until uploadToStorage enqueues the PUT; it is kept so that cancel() can abort the
     * request while it is in flight.
     */
    private var call: Call? = null

    /** 每个任务都有独立的接口实例 */
    protected fun getApi(): UploadApi {
        return api
    }

    fun isCancelled(): Boolean {
        return cancelled
    }

    fun setCancelled(cancel: Boolean) {
        // The VideoBean may be shared by several tasks, so cancelling one task also makes isCancel
        // true for every other task that holds the same bean.
        cancelled = cancel
        videoBean.isCancel = cancel
    }

    // 创建RequestBody的方法，由子类实现
    abstract fun createRequestBody(mediaType: MediaType?, file: File): RequestBody

    /**
     * 文件加密完成、开始上传前会回调该方法
     * @param file File
     */
    abstract fun onFileReady(file: File)

    // 文件上传成功后回调
    abstract fun requestSign(localKey: String, cloudKey: String, localPath: String)

    /**
     * 加密文件并上传到oss
     * @param encryptedFile File
     * @param originFile File
     * @param sign StorageSign
     */
    fun uploadToStorage(encryptedFile: File?, originFile: File, sign: StorageSign) {
        // A null target directory is reported as failed.
        if (encryptedFile == null) {
            videoBean.error.errorMsg = "encryptFile-failed"
            onUploadFailure(videoBean)
            return
        }
        // file.url
        var url = sign.url ?: ""
        // file.localKey
        val localKeyInit: String = sign.headers["localKey"] as String? ?: ""

        // file.cloudKey
        val cloudKeyInit: String = sign.headers["cloudKey"] as String? ?: ""

        // Missing headers become empty strings and are still sent as empty header values;
        // x-ms-date and x-ms-blob-type are the Azure Blob Storage request headers for a blob PUT.
        val contentType: String = sign.headers["Content-Type"] as String? ?: ""
        val dateTime: String = sign.headers["x-ms-date"] as String? ?: ""
        val blobTypeStr: String = sign.headers["x-ms-blob-type"] as String? ?: ""
        val dateKey: String = sign.headers["Date"] as String? ?: ""
        val auth: String = sign.headers["Authorization"] as String? ?: ""

        // 用localKey加密原文件，写入到目标目录
        val encryptedFileOrigin =
            FileCrypto.encryptFile(
                localKeyInit,
                originFile,
                "${encryptedFile}${File.separator}${originFile.name}"
            )
        // If encryption yields nothing, the task is reported as failed.
        if (encryptedFileOrigin == null) {
            // encryptFile was asked to write to the encryptedFile directory joined with the
            // original name, for example "/cache/enc" plus "clip.mp4" gives "/cache/enc/clip.mp4".
            videoBean.error.errorMsg = "encryptFile-failed"
            onUploadFailure(videoBean)
            return
        }
        // file is ready for upload
        onFileReady(encryptedFileOrigin)

        // 构建请求Body内容类型
        val requestBodyType: MediaType? = MediaType.parse(contentType)
        // MediaType.parse returns null for an empty or malformed Content-Type, and
        // createRequestBody then receives that null.
        val request = Request.Builder()
            .url(url)
            .put(createRequestBody(requestBodyType, encryptedFileOrigin))
            .addHeader("Content-Type", contentType)
            .addHeader("x-ms-date", dateTime)
            .addHeader("x-ms-blob-type", blobTypeStr)
            .addHeader("Date", dateKey)
            .addHeader("Authorization", auth)
            .build()
        // enqueue runs the PUT asynchronously, so uploadToStorage returns at once and the
        // callbacks below run on an OkHttp worker thread.
        call = TuyaSmartNetWork.newOkHttpClient().newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // When the call is cancelled through cancel(), OkHttp reports it here with an
                // IOException, so a cancel also ends in onUploadFailure. A null message yields
                // "OSS-onFailure-null".
                videoBean.error.errorMsg = "OSS-onFailure-" + e.message
                onUploadFailure(videoBean)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only 2xx responses count as success. requestSign runs before submitFileRecord so
                // that anything it stores on videoBean is seen by the record check. The signed
                // upload URL is passed as its localPath argument.
                if (response.isSuccessful) {
                    requestSign(localKeyInit, cloudKeyInit, url)
                    submitFileRecord()
                } else {
                    videoBean.error.errorCode = response.code().toString()
                    videoBean.error.errorMsg = "OSS-onResponse-" + response.message()
                    onUploadFailure(videoBean)
                }
            }
        })
    }

    /**
     * 视频和缩略图都上传完成后提交文件记录
     */
    private fun submitFileRecord() {
        // Both URLs must be set on the shared bean, so when video and thumbnail upload separately,
        // only the later finisher submits the record. If either URL is still empty, this returns
        // without calling onUploadSuccess or onTaskFinished.
        if (videoBean.videoUrl.isNotEmpty() && videoBean.videoThumb.imageUrl.isNotEmpty()) {
            // A cancelled bean also returns silently here, with no event and no manager
            // notification.
            if (!videoBean.isCancel) {
                // image 缩略图的地址
                val imageInfo = HashMap<String, Any?>()
                imageInfo["cloudKey"] = videoBean.videoThumb.cloudKey
                imageInfo["localKey"] = videoBean.videoThumb.localKey
                // The thumbnail size comes from its file length, which is 0 when no file is set.
                imageInfo["size"] = videoBean.videoThumb.videoThumbFile?.length() ?: 0L
                val imageParam = JSON.toJSONString(imageInfo)

                // video 视频的信息
                val videoInfo = HashMap<String, Any?>()
                videoInfo["cloudKey"] = videoBean.cloudKey
                videoInfo["localKey"] = videoBean.localKey
                videoInfo["size"] = videoBean.size
                videoInfo["duration"] = videoBean.duration
                // The nested map serializes as a nested object, for example
                // {"width":1920,"height":1080} inside the video JSON.
                val videoRangeInfo = HashMap<String, Any?>()
                videoRangeInfo["width"] = videoBean.videoWidth
                videoRangeInfo["height"] = videoBean.videoHeight
                videoInfo["videoRange"] = videoRangeInfo
                val videoParam = JSON.toJSONString(videoInfo)

                api.addFileRecord(
                    deviceId, videoBean.name, imageParam, videoParam,
                    object : Business.ResultListener<String> {
                        override fun onFailure(
                            bizResponse: BusinessResponse?,
                            result: String?,
                            apiName: String?
                        ) {
                            // A server response replaces the whole error object; without one, a
                            // fixed message that names the record API is used.
                            if (bizResponse != null) {
                                videoBean.error = bizResponse
                            } else {
                                videoBean.error.errorCode = ""
                                videoBean.error.errorMsg = "接口(tuya.m.photo.file.add)-onFailure"
                            }
                            onUploadFailure(videoBean)
                        }

                        override fun onSuccess(
                            bizResponse: BusinessResponse?,
                            result: String?,
                            apiName: String?
                        ) {
                            if (bizResponse != null) {
                                // The response's result string is read as the numeric file id,
                                // which is later sent to JS as fileId; when bizResponse is null,
                                // fileId keeps its previous value.
                                val fileId = bizResponse.result
                                videoBean.fileId = fileId.toLong()
                            }
                            onUploadSuccess(videoBean)
                        }
                    })
            }
        }
    }

    /** 针对视频和封面图片都做一次图片删除操作 */
    fun onUploadSuccess(videoBean: VideoBean) {
        // 删除生成的文件
        MediaFileHelper.instance.deleteFile(videoBean.videoThumb.destFile)
        // The success path deletes both generated files, emits code 0 with fileId and both URLs,
        // and then frees the manager's slot.
        MediaFileHelper.instance.deleteFile(videoBean.destFile)
        VideoProgressEventSender().sendProgressEvent(context, videoBean, 0)
        manager.onTaskFinished()
    }

    /** 针对视频和封面图片都做一次图片删除操作 */
    fun onUploadFailure(
        videoBean: VideoBean,
    ) {
        // 删除生成的文件
        MediaFileHelper.instance.deleteFile(videoBean.videoThumb.destFile)
        MediaFileHelper.instance.deleteFile(videoBean.destFile)
        // Code 3 marks a cancel and code 2 a real failure. The event sender attaches the error map
        // only for code 2, so a cancel event carries just the code and batchTaskId.
        VideoProgressEventSender().sendProgressEvent(
            context,
            videoBean,
            if (videoBean.isCancel) 3 else 2
        )
        // This runs once per failing task, so when two tasks share a bean, the manager can be
        // notified once by each of them.
        manager.onTaskFinished()
    }

    fun cancel() {
        // onDestroy is called before the network call is cancelled. The cancel does not emit an
        // event itself; the event comes from the cancelled call's onFailure.
        api.onDestroy()
        // A local copy keeps the null check and the cancel on the same reference even if call is
        // reassigned on another thread.
        val tempCall = call
        if (tempCall != null && !tempCall.isCanceled) {
            tempCall.cancel()
        }
        // 删除视频封面
        MediaFileHelper.instance.deleteImage(
            context as ReactContext,
            videoBean.videoThumb.imageUri
        )
    }
}
