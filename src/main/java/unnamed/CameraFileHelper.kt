/*
 * On every call, builds and creates a per-kind, per-device folder under the app's files directory.
 * It returns the absolute path ending in a separator, so callers append a file name directly.
 * Message downloads use the download kind with the fixed name messages.
 */
package unnamed

import java.io.File

/**
 * Folders on the phone where a camera's snapshots, recordings, downloads and thumbnails go: under
 * the app's files folder, one folder per kind and device; message videos are downloaded to one
 * folder for all devices.
 */
object CameraFileHelper {

    private fun folder(kind: String, devId: Any?): String {
        // devId goes through Kotlin's nullable toString, so a null id gives a folder literally
        // named null.
        val dir = File(File(AppContextHolder.getAppContext().filesDir, "camera/$kind"), devId.toString())
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    @JvmStatic
    fun getSnapshotPath(devId: Any?): String = folder("snapshot", devId)

    @JvmStatic
    fun getRecordPath(devId: Any?): String = folder("record", devId)

    @JvmStatic
    fun getVideoPath(devId: Any?): String = folder("video", devId)

    @JvmStatic
    fun getDownloadPath(devId: Any?): String = folder("download", devId)

    @JvmStatic
    fun getThumbnailPath(devId: Any?): String = folder("thumbnail", devId)

    /** Where message videos are downloaded before they are shared. */
    @JvmStatic
    val downloadDir: String
        get() = folder("download", "messages")
}
