/*
 * Turns a video download's state into a React Native event. It builds a map from the bean and the
 * type code and emits it as videoDownloadProgress through RnEventEmitter.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.VideoDownLoadBean

class DownloadEventSender {
    /** type: 0-成功，1-进度，2-失败 */
    fun sendDownloadProgress(context: ReactApplicationContext,
                             videoBean: VideoDownLoadBean,
                             type: Int) {
        val params = Arguments.createMap().apply {
            putInt("code", type)
            putString("batchTaskId", videoBean.taskId)

            // Every event carries code and batchTaskId, and the extra key depends on type. For
            // example, type 1 with progress 42 gives {code:1, batchTaskId, progress:42}. Any other
            // type value sends only the two common keys.
            when (type) {
                1 -> putInt("progress", videoBean.progress)
                0 -> {
                    val success = Arguments.createMap().apply {
                        putString("videoUri", videoBean.videoUri)
                    }
                    putMap("success", success)
                }
                2 -> {
                    val error = Arguments.createMap().apply {
                        putString("errorCode", videoBean.error.errorCode)
                        putString("errorMessage", videoBean.error.errorMsg)
                    }
                    putMap("error", error)
                }
            }
        }

        RnEventEmitter.emitEvent(context, "videoDownloadProgress", params)
    }
}
