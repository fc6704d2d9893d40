/*
 * Downloads encrypted videos, decrypts them into a public Movies subfolder and reports each task
 * to JavaScript through DownloadEventSender. setVideoBean picks the bean that the next
 * downloadVideo uses. Each started call is kept in callMap by taskId so cancelTask and cancelAll
 * can stop it. A network interceptor wraps the response body in ProgressResponseBody with a
 * DownloadProgressListener, so progress events fire as the body is read during decryption.
 * Success, progress and failure go out as type 0, 1 and 2 events.
 */
package unnamed

import android.os.Environment

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.VideoDownLoadBean

import java.io.File
import java.io.IOException
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class VideoDownloader(private val reactContext: ReactApplicationContext) {
    private val videoDir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}${File.separator}EncryptVideo"
    private val callMap = HashMap<String, Call>()
    private var videoBean: VideoDownLoadBean? = null

    fun setVideoBean(bean: VideoDownLoadBean) {
        videoBean = bean
        // The success callback receives the taskId right away, before any download is started.
        bean.successCb?.invoke(bean.taskId)
    }

    fun downloadVideo() {
        videoBean?.let { beanObj ->
            val videoFile = File(videoDir, "${File.separator}video-${beanObj.fileId}${beanObj.deviceId}.mp4")
            // An existing file is reported as success with its path, and no request is made.
            if (videoFile.exists()) {
                val videoUri = videoFile.path
                beanObj.videoUri = videoUri
                DownloadEventSender().sendDownloadProgress(reactContext, beanObj, 0)
                return
            }

            val request = Request.Builder().url(beanObj.videoPath).build()
            // Builds a new client derived from the shared one, so the interceptor applies only to
            // this download. A null body is passed on unchanged.
            val progressClient = TuyaSmartNetWork.getOkHttpClient().newBuilder().addNetworkInterceptor {
                it.proceed(it.request()).run {
                    val responseBody = body()
                    if (responseBody == null) {
                        newBuilder().body(responseBody).build()
                    } else {
                        newBuilder().body(
                            ProgressResponseBody(
                                responseBody,
                                DownloadProgressListener(reactContext, beanObj)
                            )
                        ).build()
                    }
                }
            }.build()

            val call = progressClient.newCall(request).also {
                callMap[beanObj.taskId] = it
            }

            call.enqueue(object : Callback {
                // OkHttp also calls onFailure for a call cancelled before its response, so
                // cancelTask and cancelAll can lead to an error event here.
                override fun onFailure(call: Call, e: IOException) {
                    reportError(beanObj, "视频下载-onFailure")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        saveDecryptedVideo(beanObj, response)
                    } else {
                        reportError(beanObj, "视频下载-onResponse")
                    }
                }
            })
        }
    }

    fun reportError(bean: VideoDownLoadBean, errorMsg: String) {
        bean.error.errorCode = ""
        bean.error.errorMsg = errorMsg
        DownloadEventSender().sendDownloadProgress(reactContext, bean, 2)
    }

    fun saveDecryptedVideo(bean: VideoDownLoadBean, response: Response) {
        // A null body returns without any event. Reading byteStream pulls data through
        // ProgressResponseBody, so type-1 events are sent while decrypting.
        val responseBody = response.body() ?: return
        val destFile = File(videoDir, "${File.separator}video-${bean.fileId}${bean.deviceId}.mp4")
        val decryptFile = FileCrypto
            .decryptToFile(bean.encryptKey, responseBody.byteStream(), destFile)
        if (decryptFile == null) {
            reportError(bean, "视频下载-decrypt")
            return
        }
        val videoUri = decryptFile.path
        bean.videoUri=videoUri
        DownloadEventSender().sendDownloadProgress(reactContext, bean, 0)
    }

    /**
     * For an unknown taskId or an already cancelled call, nothing happens.
     */
    fun cancelTask(taskId: String) {
        val call = callMap[taskId]
        if (call != null && !call.isCanceled) {
            call.cancel()
        }
    }

    fun exportVideo(videoPath: String) {
        // 通知媒体库
        MediaScanHelper.instance.scanFile(reactContext, File(videoPath))
    }

    fun cancelAll() {
        for (entry in callMap) {
            val call = entry.value
            if (!call.isCanceled) {
                call.cancel()
            }
        }
        // Clearing afterwards means later cancelTask calls for these ids find nothing.
        callMap.clear()
    }
}
