/*
 * A singleton helper that resolves a content Uri to a file path and deletes files, folder contents
 * and MediaStore image rows, ignoring the results of the deletes.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import com.facebook.react.bridge.ReactContext
import java.io.File

/**
 * 媒体文件辅助类
 */
class MediaFileHelper private constructor() {
    /**
     * The query passes a null projection, so all columns are fetched, and only the "_data" column
     * of the first row is read.
     */
    fun getPathFromUri(context: ReactContext, uri: Uri?): String {
        if (uri == null) return ""
        val cursor =
            context.contentResolver.query(uri, null, null, null, null)
        var filePath = ""
        if (cursor != null) {
            val dataIndex = cursor.getColumnIndex("_data")
            if (dataIndex >= 0 && cursor.moveToFirst()) {
                // Reads the "_data" column of the first row; an empty string is returned when the
                // query yields no cursor, no "_data" column or no row.
                filePath = cursor.getString(dataIndex)
            }
            cursor.close()
        }
        return filePath
    }

    /**
     * 删除文件
     */
    fun deleteFile(file: File?) {
        if (file != null && file.exists()) {
            file.delete()
        }
    }

    /**
     * 删除文件夹中所有文件
     */
    fun deleteDirectoryContents(file: File?) {
        if (file == null || !file.exists()) {
            return
        }
        // Only direct children are deleted, through deleteFile. Subfolders that still hold files
        // fail File.delete and remain, and the folder itself is kept.
        val files = file.listFiles()
        if (files != null) {
            for (f in files) {
                deleteFile(f)
            }
        }
    }

    /**
     * 删除图片
     */
    fun deleteImage(context: ReactContext, imageUri: String) {
        if (imageUri.isEmpty()) {
            return
        }
        // imageUri is used as a filesystem path: it selects the MediaStore row whose _data equals
        // it, and then the same path is deleted on disk.
        context.contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "_data=?",
            arrayOf(imageUri)
        )
        val imageFile = File(imageUri)
        if (imageFile.exists()) {
            imageFile.delete()
        }
    }

    companion object {
        @JvmField
        val instance = MediaFileHelper()
    }
}
