/*
 * Pairs a thumbnail upload task and a video file upload task that share one VideoBean and manager,
 * starting and cancelling them together.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean

/**
 * 视频上传任务，管理图片和视频两个上传子任务
 */
class VideoUploadTask(
    private val context: ReactApplicationContext,
    private val taskId: String,
    private val deviceId: String,
    private val videoBean: VideoBean,
    private val manager: UploadManager,
) {
    /**
     * Both sub-tasks share this VideoBean, so the URLs, progress and cancel flag one of them
     * writes are seen by the other.
     */
    private val imageUploader = ImageUploadTask(context, deviceId, videoBean, manager)

    private val videoUploader = VideoFileUploadTask(context, deviceId, videoBean, manager)

    /**
     * If either sub-task is already cancelled, nothing starts. Otherwise both uploads start, and
     * the callback gets the local URIs, duration and size right away, before any upload completes.
     */
    fun complete() {
        if (imageUploader.isCancelled()) {
            return
        }
        if (videoUploader.isCancelled()) {
            return
        }
        imageUploader.startUpload()
        videoUploader.startUpload()
        val writableMap = Arguments.createMap()
        writableMap.putString("batchTaskId", videoBean.taskId)
        writableMap.putString("videoThumbUri", videoBean.videoThumb.imageUri)
        writableMap.putString("videoUri", videoBean.videoUri)
        writableMap.putInt("duration", videoBean.duration)
        writableMap.putInt("size", videoBean.size)
        videoBean.callBack.invoke(writableMap)
    }

    /**
     * This is true only after both cancel flags are set, as cancel() does, and not when the
     * uploads finish normally.
     */
    fun isAllDone(): Boolean = imageUploader.isCancelled() && videoUploader.isCancelled()

    fun cancel() {
        // The flags are set before release(), so the failures caused by aborting the calls are
        // reported as cancel events (code 3).
        imageUploader.setCancelled(true)
        videoUploader.setCancelled(true)
        release()
    }

    fun release() {
        imageUploader.cancel()
        videoUploader.cancel()
        imageUploader.cleanUp()
        videoUploader.cleanUp()
    }
}
