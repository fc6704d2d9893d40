/*
 * Converts byte counts from ProgressResponseBody into whole percentages for one video bean. It
 * sends a type-1 event only when the percentage changes.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.VideoDownLoadBean
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.download.ProgressListener

class DownloadProgressListener(
    private val context: ReactApplicationContext,
    private val videoBean: VideoDownLoadBean) : ProgressListener {

    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        // Skips unknown (negative) and zero lengths, which would also divide by zero. Example:
        // 3,000 of 12,000 bytes gives 25, and further reads that still give 25 send nothing.
        if (contentLength > 0) {
            val progress = (100 * bytesRead / contentLength).toInt()
            if (videoBean.progress != progress) {
                videoBean.progress = progress
                DownloadEventSender().sendDownloadProgress(context, videoBean, 1)
            }
        }
    }
}
