/*
 * Builds the "videoUploadProgress" event for JS, with the code and batchTaskId always present and
 * a payload chosen by the code.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean

/**
 * 给js发送进度消息，包括成功，上传中和失败回调，取消回调
 */
class VideoProgressEventSender {
    fun sendProgressEvent(
        context: ReactApplicationContext,
        videoBean: VideoBean,
        type: Int,
    ) {
        val writableMap = Arguments.createMap()
        writableMap.putInt("code", type)
        writableMap.putString("batchTaskId", videoBean.taskId)
        // Code 0 adds success data, 1 adds the percentage, and 2 adds the error; any other code,
        // such as the cancel code 3, sends only code and batchTaskId.
        when (type) {
            0 -> {
                val successMap = Arguments.createMap()
                // fileId is sent as a string, so a Long too large for a JS number keeps its exact
                // value.
                successMap.putString("fileId", videoBean.fileId.toString())
                successMap.putString("videoThumbUrl", videoBean.videoThumb.imageUrl)
                successMap.putString("videoUrl", videoBean.videoUrl)
                writableMap.putMap("success", successMap)
            }
            1 -> {
                writableMap.putInt("progress", videoBean.progress)
            }
            2 -> {
                val errorMap = Arguments.createMap()
                errorMap.putString("errorCode", videoBean.error.errorCode)
                errorMap.putString("errorMessage", videoBean.error.errorMsg)
                writableMap.putMap("error", errorMap)
            }
            else -> {
            }
        }
        RnEventEmitter2.instance.emit2(
            context as ReactContext,
            "videoUploadProgress",
            writableMap
        )
    }
}
