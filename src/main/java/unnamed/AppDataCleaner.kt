/*
 * Empties the app's cache, external cache, shared-preference, database and files directories, then
 * any extra directory paths given. Every step goes through clearDirectory, which deletes a
 * directory's contents but keeps the directory itself.
 */
@file:JvmName("AppDataCleaner")

package unnamed

import android.content.Context
import android.os.Environment

import java.io.File

fun clearAppData(context: Context, subDirPaths: ArrayList<String>?) {
    clearCacheDir(context)
    clearExternalCacheDir(context)
    clearSharedPrefs(context)
    clearDatabases(context)
    clearFilesDir(context)

    // A null list ends the call after the built-in directories; extra paths are cleared in list
    // order.
    for (path in subDirPaths ?: return) {
        clearDirectory(path)
    }
}

private fun clearCacheDir(context: Context) {
    clearDirectory(context.cacheDir)
}

private fun clearExternalCacheDir(context: Context) {
    // The external cache is touched only when external storage reports it is mounted.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        clearDirectory(context.externalCacheDir)
    }
}

private fun clearSharedPrefs(context: Context) {
    val sharedPrefsDir = context.filesDir.parent + File.separator + "shared_prefs"
    clearDirectory(File(sharedPrefsDir))
}

private fun clearDatabases(context: Context) {
    val databasesDir = context.filesDir.parent + File.separator + "databases"
    clearDirectory(File(databasesDir))
}

private fun clearFilesDir(context: Context) {
    clearDirectory(context.filesDir)
}

private fun clearDirectory(dirPath: String) {
    clearDirectory(File(dirPath))
}

private fun clearDirectory(dir: File?) {
    dir ?: return
    // Missing paths and plain files are skipped silently, and a null listFiles result deletes
    // nothing.
    if (!dir.exists() || !dir.isDirectory) return

    // Deletes every child, including nested folders and their contents.
    dir.listFiles()?.forEach { it.deleteRecursively() }
}
