/*
 * Asks the Android media scanner to index a newly written file. From KitKat on, it sends a scan
 * broadcast for the file and also scans its parent folder; on older versions, it sends a
 * media-mounted broadcast for the parent folder.
 */
package unnamed

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File

/**
 * 媒体相关辅助类
 */
class MediaScanHelper private constructor() {
    fun scanFile(reactContext: ReactApplicationContext, file: File?) {
        if (file == null) return
        // A null file returns before this branch, so both paths here have a non-null file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val fileUri = Uri.fromFile(file)
            reactContext.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    fileUri
                )
            )
            // 同时扫描文件所在的文件夹
            MediaScannerConnection.scanFile(
                reactContext,
                arrayOf(file.parent),
                null,
                NoOpScanListener.Companion.instance
            )
        } else {
            // 低版本发送媒体挂载广播，通知扫描文件所在的文件夹
            val parent = file.parent
            // A file with no parent, such as a bare relative name, triggers no broadcast on older
            // versions.
            if (parent != null) {
                reactContext.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(File(parent))
                    )
                )
            }
        }
    }

    /**
     * 不做任何处理
     */
    internal class NoOpScanListener private constructor() :
        MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(s: String?, uri: Uri?) {
            // 不做任何处理
        }

        companion object {
            /**
             * A single stateless listener is shared by every scan, since scan results are not
             * used.
             */
            val instance = NoOpScanListener()
        }
    }

    companion object {
        @JvmField
        val instance = MediaScanHelper()
    }
}
