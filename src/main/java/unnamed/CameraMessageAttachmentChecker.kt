/*
 * Classifies a camera message by its first non-empty attachment kind, checked in the order videos,
 * audios, pictures.
 */
package unnamed

import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean

object CameraMessageAttachmentChecker {
    fun checkAttachments(bean: CameraMessageBean): Int {

        // A message with both videos and pictures returns 100. 103 means every list is null or
        // empty.
        if (bean.attachVideos != null && bean.attachVideos!!.isNotEmpty()) {
            return 100
        } else if (bean.attachAudios != null && bean.attachAudios!!.isNotEmpty()) {
            return 101
        } else if (bean.attachPics != null && bean.attachPics!!.isNotEmpty()) {
            return 102
        } else {
            return 103
        }
    }
}
