/*
 * Turns byte progress into a whole percentage stored on the shared VideoBean, and emits a progress
 * event only when the percentage changes.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.progress.ProgressRequestListener

/**
 * 上传进度监听，把上传进度发送给JS
 */
class VideoUploadProgressListener(
    // 给JS发送消息用
    private val context: ReactApplicationContext,
    private val videoBean: VideoBean,
) : ProgressRequestListener {
    override fun onProgress(current: Long, total: Long, done: Boolean) {
        // An unknown (-1) or zero total is skipped, which also prevents division by zero.
        if (total <= 0) {
            return
        }
        // The multiplication happens in Long before the division, so 512 of 2048 gives 25 and not
        // 0.
        val percent = (100 * current / total).toInt()
        // 防止上传进度连续重复
        if (videoBean.progress != percent) {
            videoBean.progress = percent
            VideoProgressEventSender().sendProgressEvent(context, videoBean, 1)
        }
    }
}
